/*
 * Binds an image row with a key, a value and an icon taken from the model's image resource. The
 * icon is set after the base binding has filled the text views.
 */
package ui.form

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateKeypairTitleValueImageBinding

open class FormKeypairValueImageItem : BaseFormItem<ViewTemplateKeypairTitleValueImageBinding, RowItem.ImageRow>() {

    override fun bind(
        binding: ViewTemplateKeypairTitleValueImageBinding,
        item: RowItem.ImageRow,
        identifier: String,
    ) {
        super.bind(binding, item, identifier)
        binding.formIcon.setImageResource(item.image)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewTemplateKeypairTitleValueImageBinding {
        return ViewTemplateKeypairTitleValueImageBinding.inflate(inflater, parent, false)
    }

    /**
     * No guideline is registered here, so the guideline adjustment in bindValue is skipped for
     * this layout.
     */
    override fun bindViews() {
        setViews(
            binding.formKey,
            binding.formValue
        )
    }
}
