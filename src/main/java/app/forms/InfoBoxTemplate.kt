/*
 * Binds an icon-and-title row by building a new neutral info widget on each bind and making it the
 * root's only child. The widget gets its prominent mode from isShowIcon, and its title and
 * description from the row's title and value. The view type comes from the binding class.
 */
package app.forms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import app.source2.TextLabel
import app.widget2.WidgetInfoBase
import collection.ViewType
import collection.toViewType
import module.features.keypair.databinding.ViewTemplateInfoBoxBinding
import module.libraries.widget.info.WidgetInfoNeutral
import ui.adapter.ViewBindingItem

open class InfoBoxTemplate : ViewBindingItem<ViewTemplateInfoBoxBinding, RowItem.IconTitleRow>() {

    private val tag = toViewType(ViewTemplateInfoBoxBinding::class)

    private fun createInfoBox(context: Context, item: RowItem.IconTitleRow): WidgetInfoBase<*> {
        System.out.println("CreateInfoBox = ${item::class.simpleName}")
        return if (item is RowItem.DefaultIconTitleRow) {
            WidgetInfoNeutral(context)
        } else {
            WidgetInfoNeutral(context)
        }
    }

    override val descriptor: ViewType
        get() = tag

    override fun bind(
        binding: ViewTemplateInfoBoxBinding,
        item: RowItem.IconTitleRow,
        identifier: String
    ) {
        super.bind(binding, item, identifier)
        val context = binding.root.context
        val infoBox = createInfoBox(context, item)
        // Null isShowIcon and null title fall back to false and TextLabel.empty.
        infoBox.applyProminent(item.isShowIcon ?: false)
        infoBox.setTitle(item.title ?: TextLabel.empty)
        infoBox.setDescInfo(item.value)
        System.out.println("BindView = ${infoBox::class.simpleName}")
        binding.root.also {
            // Old children are removed first, so a recycled root holds only the widget for the
            // current row.
            it.removeAllViews()
            it.addView(infoBox)
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewTemplateInfoBoxBinding {
        return ViewTemplateInfoBoxBinding.inflate(inflater, parent, false)
    }

}
