/*
 * Binds a title-value row into the header layout with key, value and guideline views. The row
 * itself is not clickable, so only a value that has an action responds to clicks.
 */
package ui.form

import android.view.LayoutInflater
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateHeaderBinding
import app.keytext.RowItem

open class FormHeaderAltItem : BaseFormItem<ViewTemplateHeaderBinding, RowItem.TitleValueRow>() {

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
