/*
 * Binds an expandable header row whose contents depend on the item's isExpanded flag. The chevron,
 * key text and nested form list are all redrawn by one shared routine. That routine runs on first
 * bind and again after each click. When collapsed, the nested list shows at most one address item
 * that has a non-empty image URL. When expanded, it shows every sub-item except divider rows. A
 * click flips the flag on the item itself, redraws, then hands off to the base click handling.
 */
package delivery.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.keytext.RowItem
import app.ui.ext.setVisibleOrGone
import app.ui.keyvalue.SectionAddressItem
import app.ui.model.ListItem
import id.branero.mila.R
import module.mila.feature.delivery.databinding.MilaDeliveryViewTemplateExpandHeaderBinding
import ui.form.BaseFormItem

open class ExpandHeaderDelegate :
    BaseFormItem<MilaDeliveryViewTemplateExpandHeaderBinding, RowItem.ExpandableRow>() {

    /**
     * Always true; isClickable returns it, so rows from this delegate accept clicks.
     */
    private val expandable: Boolean = true

    /**
     * Recomputes the whole nested list from scratch, so it is correct whether called from bind or
     * after a click.
     */
    private fun bindContent(
        binding: MilaDeliveryViewTemplateExpandHeaderBinding,
        item: RowItem.ExpandableRow,
    ) = with(binding) {
        binding.formAction.run {
            setImageResource(
                if (item.isExpanded) R.drawable.ic_mini_tint_chevron_up else R.drawable.ic_mini_tint_chevron_down
            )
        }

        // When collapsed, only the first item with a non-empty image URL is shown
        val items = item.items.filterIsInstance<SectionAddressItem>()
            .filter {
                val cell = it.cell
                // Items whose cell is not an ImageUrlItem are dropped, so the collapsed list can
                // be empty when no cell matches.
                if (cell is ListItem.ImageUrlItem)
                    cell.imageUrl.isNotEmpty()
                else false
            }
            .take(1)
        if (item.isExpanded) {
            // Expanded mode uses the unfiltered item list minus DividerRow entries, not the single
            // image item chosen above.
            binding.formItems.formCollection = item.items.filter { it !is RowItem.DividerRow }.toMutableList()
        } else {
            binding.formItems.formCollection = items.toMutableList()
        }

        // Only assigned when icon is non-null, so a null icon leaves any earlier config on this
        // view unchanged.
        item.icon?.let {
            binding.formItems.customCollectionConfig = it
        }
        binding.formItems.setVisibleOrGone(true)
        binding.formKey.setText(item.description)
    }

    override fun bind(
        binding: MilaDeliveryViewTemplateExpandHeaderBinding,
        item: RowItem.ExpandableRow,
        identifier: String,
    ) {
        super.bind(binding, item, identifier)
        bindContent(binding, item)

        binding.formAction.setVisibleOrGone(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): MilaDeliveryViewTemplateExpandHeaderBinding =
        MilaDeliveryViewTemplateExpandHeaderBinding.inflate(inflater, parent, false)

    override fun onItemClick(
        binding: MilaDeliveryViewTemplateExpandHeaderBinding,
        item: RowItem.ExpandableRow,
    ) {
        // The state lives on the item, so later binds of the same item keep it; redrawing before
        // super lets the base handler see the updated row.
        item.isExpanded = !item.isExpanded
        bindContent(binding, item)
        super.onItemClick(binding, item)
    }

    override fun isClickable(): Boolean = expandable

    override fun bindViews() {
        with(binding) {
            setViewsWithGuideline(
                formKey,
                formKey,
                formGuideline,
            )
        }
    }
}
