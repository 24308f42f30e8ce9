/*
 * Turns a list of delivery items into collection entries for ItemCollectionAdapter. Each item is
 * paired with a newly created view delegate picked by its subtype, or for cells by the subtype of
 * the wrapped ListCell. setItems2 does this mapping, using buildCell for the cell branch, and
 * hands the result to setItems in the same order. Separately, createFactories registers one
 * delegate of each of the ten kinds under a string key and returns them to the base adapter.
 */
package app.cells

import android.content.Context
import collection.ItemCollectionAdapter
import app.collection.ComponentCollectionItem
import delivery.model2.DeliveryItem
import template.cell.delegate.DefaultCellDelegate
import template.cell.delegate.IconCellDelegate
import template.cell.delegate.ImageCellDelegate
import template.cell.delegate.ImageLoadingCellDelegate
import template.info.items.TemplateInfoBulletDelegate
import template.info.items.TemplateInfoContentDelegate
import template.info.items.TemplateInfoDividerDelegate
import template.info.items.TemplateInfoImageDelegate
import template.info.items.TemplateInfoSpaceDelegate
import template.info.items.TemplateInfoTitleDescDelegate
import ui.adapter.ItemDelegate
import ui.list.ListCell

class CellListAdapter(context: Context) : ItemCollectionAdapter(context) {

    /**
     * Keyed registry filled by createFactories; the keys are unique, so a repeated call overwrites
     * entries instead of adding, and after any call the map holds ten delegates.
     */
    private val cellTypes = HashMap<String, ItemDelegate>()

    fun setItems2(items: List<DeliveryItem>) {
        setItems(items.map {
            // The when is the lambda's value, so it must cover every DeliveryItem subtype; a new
            // subtype will not compile until it gets a branch here. Every non-cell entry keeps the
            // whole DeliveryItem as its payload.
            when (it) {
                is DeliveryItem.Cell -> buildCell(it)
                is DeliveryItem.TitleDescription -> ComponentCollectionItem(
                    identifier = it.generateId(),
                    component = TemplateInfoTitleDescDelegate(),
                    item = it
                )
                is DeliveryItem.TextItem -> ComponentCollectionItem(
                    identifier = it.generateId(),
                    component = TemplateInfoContentDelegate(),
                    item = it
                )
                is DeliveryItem.ImageItem -> ComponentCollectionItem(
                    identifier = it.generateId(),
                    component = TemplateInfoImageDelegate(),
                    item = it
                )
                is DeliveryItem.Bullet -> ComponentCollectionItem(
                    identifier = it.generateId(),
                    component = TemplateInfoBulletDelegate(),
                    item = it
                )
                is DeliveryItem.Divider -> ComponentCollectionItem(
                    identifier = it.generateId(),
                    component = TemplateInfoDividerDelegate(),
                    item = it
                )
                is DeliveryItem.Spacer -> ComponentCollectionItem(
                    identifier = it.generateId(),
                    component = TemplateInfoSpaceDelegate(),
                    item = it
                )
            }
        })
    }

    /**
     * Unlike the other branches of setItems2, the payload here is the inner ListCell, not the
     * DeliveryItem.Cell, while the identifier still comes from the wrapper's generateId. Any
     * ListCell that is not an icon, image or image-URL cell falls back to DefaultCellDelegate.
     */
    private fun buildCell(item: DeliveryItem.Cell): ComponentCollectionItem<*> {
        return when (val cell = item.cell) {
            is ListCell.IconCell -> ComponentCollectionItem(
                identifier = item.generateId(),
                component = IconCellDelegate(),
                item = cell
            )
            is ListCell.ImageCell -> ComponentCollectionItem(
                identifier = item.generateId(),
                component = ImageCellDelegate(),
                item = cell
            )
            is ListCell.ImageUrlCell -> ComponentCollectionItem(
                identifier = item.generateId(),
                component = ImageLoadingCellDelegate(),
                item = cell
            )
            else -> ComponentCollectionItem(
                identifier = item.generateId(),
                component = DefaultCellDelegate(),
                item = cell
            )
        }
    }

    /**
     * The returned list follows HashMap iteration order, not the order of the puts below, so its
     * positions should not be relied on. These delegates are separate instances from the ones
     * created per item in setItems2.
     */
    override fun createFactories(): List<ItemDelegate> {
        cellTypes["item_cell_icon"] = IconCellDelegate()
        cellTypes["item_cell_image"] = ImageCellDelegate()
        cellTypes["item_cell_default"] = DefaultCellDelegate()
        cellTypes["item_cell_image_url"] = ImageLoadingCellDelegate()

        cellTypes["item_content"] = TemplateInfoContentDelegate()
        cellTypes["item_image"] = TemplateInfoImageDelegate()
        cellTypes["item_divider"] = TemplateInfoDividerDelegate()
        cellTypes["item_spacer"] = TemplateInfoSpaceDelegate()
        cellTypes["item_title_description"] = TemplateInfoTitleDescDelegate()
        cellTypes["item_bullet"] = TemplateInfoBulletDelegate()

        return cellTypes.values.toList()
    }
}
