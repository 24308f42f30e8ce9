/*
 * Binds an icon row whose icon, tint and click action come from the item. A chevron is set on the
 * form icon, and the key and value are bound by the base class.
 */
package app.forms

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateItemFixedKeyBinding
import ui.form2.FormItemBase

class FixedKeyDelegate : FormItemBase<ViewTemplateItemFixedKeyBinding, RowItem.IconRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateItemFixedKeyBinding {
        return ViewTemplateItemFixedKeyBinding.inflate(inflater, parent, false)
    }

    override fun bindIcon(icon: AppCompatImageView, item: RowItem.IconRow) {
        icon.setImageResource(item.icon)
        // A null tint sets the tint list to null, which clears any tint left from an earlier row.
        // Otherwise the single color is wrapped in a one-color ColorStateList.
        icon.imageTintList = item.iconTint?.let { ColorStateList.valueOf(it) }
        // Clicks on the icon itself run the item's action through invokeAction.
        icon.setOnClickListener { invokeAction(item) }
    }

    override fun bindViewBinding(binding: ViewTemplateItemFixedKeyBinding) {
        setChevronIcon(binding.formIcon)
    }

    override fun bindViews() {
        with(binding) {
            bindKeyValue(formKey, formValue)
        }
    }

}
