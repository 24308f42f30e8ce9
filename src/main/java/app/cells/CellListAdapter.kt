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

    private val cellTypes = HashMap<String, ItemDelegate>()

    fun setItems2(items: List<DeliveryItem>) {
        // Because this when is an expression, it must cover every DeliveryItem type, so each new
        // subtype needs a branch here.
        setItems(items.map {
            when (it) {
                is DeliveryItem.Cell -> buildCell(it)
                is DeliveryItem.TitleDescription -> ComponentCollectionItem(
                    id = it.generateId(),
                    itemDelegate = TemplateInfoTitleDescDelegate(),
                    item = it
                )
                is DeliveryItem.TextItem -> ComponentCollectionItem(
                    id = it.generateId(),
                    itemDelegate = TemplateInfoContentDelegate(),
                    item = it
                )
                is DeliveryItem.ImageItem -> ComponentCollectionItem(
                    id = it.generateId(),
                    itemDelegate = TemplateInfoImageDelegate(),
                    item = it
                )
                is DeliveryItem.Bullet -> ComponentCollectionItem(
                    id = it.generateId(),
                    itemDelegate = TemplateInfoBulletDelegate(),
                    item = it
                )
                is DeliveryItem.Divider -> ComponentCollectionItem(
                    id = it.generateId(),
                    itemDelegate = TemplateInfoDividerDelegate(),
                    item = it
                )
                is DeliveryItem.Spacer -> ComponentCollectionItem(
                    id = it.generateId(),
                    itemDelegate = TemplateInfoSpaceDelegate(),
                    item = it
                )
            }
        })
    }

    /**
     * The id comes from the wrapping DeliveryItem, but the delegate receives the inner ListCell.
     */
    private fun buildCell(item: DeliveryItem.Cell): ComponentCollectionItem<*> {
        return when (val cell = item.cell) {
            is ListCell.IconCell -> ComponentCollectionItem(
                id = item.generateId(),
                itemDelegate = IconCellDelegate(),
                item = cell
            )
            is ListCell.ImageCell -> ComponentCollectionItem(
                id = item.generateId(),
                itemDelegate = ImageCellDelegate(),
                item = cell
            )
            is ListCell.ImageUrlCell -> ComponentCollectionItem(
                id = item.generateId(),
                itemDelegate = ImageLoadingCellDelegate(),
                item = cell
            )
            else -> ComponentCollectionItem(
                id = item.generateId(),
                itemDelegate = DefaultCellDelegate(),
                item = cell
            )
        }
    }

    /**
     * Each call puts fresh delegates under the same ten keys, so repeated calls replace entries
     * instead of adding more.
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

        // The list order follows HashMap iteration, not the order the keys were inserted above.
        return cellTypes.values.toList()
    }
}
