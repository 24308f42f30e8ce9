/*
 * Binds a row with a value text and an icon. Only the value view is registered, so no key text is
 * drawn, and after the base bind the icon is set from the row's number, used as a drawable
 * resource id.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateCustomInfoBinding

open class CustomInfoTemplate : FormTemplate<ViewTemplateCustomInfoBinding, RowItem.NumberRow>() {

    override fun bind(binding: ViewTemplateCustomInfoBinding, item: RowItem.NumberRow, identifier: String) {
        super.bind(binding, item, identifier)
        binding.icon.setImageResource(item.number)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomInfoBinding {
        return ViewTemplateCustomInfoBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        val b = viewBinding
        setFormValue(b.value)
    }
}
