/*
 * Binds a text row into an info box widget from createInfoBox, filling its additional icon, title,
 * description and bullet points from the row. The view type comes from the binding class, so every
 * instance shares one descriptor.
 */
package app.forms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import collection.ViewType
import collection.toViewType
import module.features.keypair.databinding.ViewTemplateInfoBox3Binding
import module.libraries.widget.infobox3.InfoBox3Base
import ui.adapter.ViewBindingItem

open class InfoBox3Template : ViewBindingItem<ViewTemplateInfoBox3Binding, RowItem.TextRow>() {

    private val tag = toViewType(ViewTemplateInfoBox3Binding::class)

    private fun createInfoBox(context: Context, item: RowItem.TextRow): InfoBox3Base {
        return when (item.extra) {
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override val descriptor: ViewType
        get() = tag

    override fun bind(
        binding: ViewTemplateInfoBox3Binding,
        item: RowItem.TextRow,
        identifier: String
    ) {
        super.bind(binding, item, identifier)
        val context = binding.root.context
        val infoBox2 = createInfoBox(context, item)
        infoBox2.setAdditional(item.icon)
        infoBox2.setTitle(item.description)
        // A null label becomes an empty description.
        infoBox2.setDescription(item.label ?: "")
        // extra is required here: a null extra throws before the bullet points are set.
        infoBox2.setBulletPoints(item.extra!!)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateInfoBox3Binding {
        return ViewTemplateInfoBox3Binding.inflate(inflater, parent, false)
    }

}
