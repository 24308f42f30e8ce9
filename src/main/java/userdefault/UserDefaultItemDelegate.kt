/*
 * Shows a UserItem in a list row built with view binding. createBinding inflates the row without
 * attaching it to the parent, and onBind fills in the name, contact and profile image. The
 * descriptor derives the view type from the binding class, so every row using this binding shares
 * one view type.
 */
package userdefault

import android.view.LayoutInflater
import android.view.ViewGroup
import collection.ViewType
import collection.toViewType
import module.template.collection.databinding.ItemTemplateUserDefaultBinding
import ui.adapter.ViewBindingItem
import ui.list.UserItem

internal class UserDefaultItemDelegate :
    ViewBindingItem<ItemTemplateUserDefaultBinding, UserItem>() {

    override val descriptor: ViewType = ItemTemplateUserDefaultBinding::class.toViewType()

    override fun onBind(
        binding: ItemTemplateUserDefaultBinding,
        item: UserItem,
        identifier: String
    ) {
        binding.apply {
            nameProfile.text = item.name
            contactProfile.text = item.contact
            // Header items give the image an empty username instead of their name.
            imageProfile.setUsername(if (item.isHeader) "" else item.name)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTemplateUserDefaultBinding {
        return ItemTemplateUserDefaultBinding.inflate(inflater, parent, false)
    }


}
