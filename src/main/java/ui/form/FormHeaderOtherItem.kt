/*
 * Binds an action row into the header layout. The base class attaches the model's action to the
 * value view only when both the value and the action are non-null.
 */
package ui.form

import android.view.LayoutInflater
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateHeaderBinding
import app.keytext.RowItem

open class FormHeaderOtherItem : BaseFormItem<ViewTemplateHeaderBinding, RowItem.ActionRow>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateHeaderBinding {
        return ViewTemplateHeaderBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        setViewsWithGuideline(
            binding.key,
            binding.value,
            binding.guideline,
        )
    }
}
