/*
 * Binds an icon-action row: the key text goes through the base class, and the icon's image and
 * click come from the item.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateImageActionBinding

class ImageActionDelegate : FormTemplate<ViewTemplateImageActionBinding, RowItem.IconActionRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateImageActionBinding {
        return ViewTemplateImageActionBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewTemplateImageActionBinding, item: RowItem.IconActionRow, identifier: String) {
        super.bind(binding, item, identifier)

        // count is used as the drawable resource id, and tapping the icon runs the item's action
        // through invokeAction.
        binding.icon.apply {
            setImageResource(item.count)
            setOnClickListener { invokeAction(item) }
        }
    }

    override fun bindViews() {
        with(binding) {
            setFormKey(key)
        }
    }

}
