/*
 * Binds a title-only row into the header layout. A value view and a guideline are registered, but
 * the value appears only when the model's value is non-null.
 */
package ui.form

import android.view.LayoutInflater
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateHeaderBinding
import app.keytext.RowItem

open class FormHeaderItem : BaseFormItem<ViewTemplateHeaderBinding, RowItem.TitleRow>() {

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
