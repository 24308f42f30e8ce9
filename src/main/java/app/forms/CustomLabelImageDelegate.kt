/*
 * Binds a counter row into the custom label image layout, showing the row's value text and an icon
 * taken from the row.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import module.features.keypair.databinding.ViewTemplateCustomLabelImageBinding

class CustomLabelImageDelegate : FormTemplate<ViewTemplateCustomLabelImageBinding, RowItem.CounterRow>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewTemplateCustomLabelImageBinding {
        return ViewTemplateCustomLabelImageBinding.inflate(inflater, parent, false)
    }

    /**
     * The row's count is passed straight to setImageResource, so it must hold a valid drawable
     * resource id for the icon to show.
     */
    override fun bind(binding: ViewTemplateCustomLabelImageBinding, item: RowItem.CounterRow, identifier: String) {
        super.bind(binding, item, identifier)

        binding.icon.setImageResource(item.count)
    }

    override fun bindViews() {
        with(binding) {
            setFormValue(value)
        }
    }

}
