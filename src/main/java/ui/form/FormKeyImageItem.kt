/*
 * Binds a picture row in which only the key view is registered. The base class therefore sets the
 * title text but never touches a value or a guideline. The icon is set from the model's picture
 * resource after the base binding runs.
 */
package ui.form

import android.view.LayoutInflater
import android.view.ViewGroup
import module.features.keypair.databinding.ViewTemplateHeaderKeyImageBinding
import app.keytext.RowItem

open class FormKeyImageItem :
    BaseFormItem<ViewTemplateHeaderKeyImageBinding, RowItem.PictureRow>() {

    override fun bind(
        binding: ViewTemplateHeaderKeyImageBinding,
        item: RowItem.PictureRow,
        identifier: String
    ) {
        super.bind(binding, item, identifier)
        binding.icon.setImageResource(item.picture)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateHeaderKeyImageBinding {
        return ViewTemplateHeaderKeyImageBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        setKeyView(
            binding.key
        )
    }
}
