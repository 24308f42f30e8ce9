/*
 * Base for lists assembled from three abstract parts that subclasses supply.
 */
package app.ui.keyvalue

import app.keytext.RowItem
import ui.list.ListCell

abstract class ItemListProvider {
    class CellItem (val cell: ListCell): RowItem.FooterRow()

    open fun getAllItems(): List<RowItem> {
        val list = ArrayList<RowItem>()
        /**
         * Footer items are added first, so they come before header and body items in the result.
         */
        list.addAll(getFooterItems())
        list.addAll(getHeaderItems())
        list.addAll(getBodyItems())
        return list
    }

    abstract fun getHeaderItems(): List<RowItem>
    abstract fun getBodyItems(): List<RowItem>
    abstract fun getFooterItems(): List<RowItem>
}
