/*
 * Turns a transaction's history detail and an optional brand name into the header, body and footer
 * row lists of a share receipt. It also supplies the renderer config that maps those rows to UI
 * components. Header rows come from the detail's info sections, the body is fixed text, and the
 * footer holds the logo row and a transaction summary cell.
 */
package app.sharereceipt

import android.content.Context
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import app.keytext.RowItem
import app.ui.keyvalue.ItemListProvider
import app.ui.keyvalue.NonEmptyInfoFactory
import id.branero.mila.history.R
import keypair.items.CustomCollectionConfig
import model2.SectionType
import module.libraries.common.model.KeyValueData
import template.cell.delegate.DefaultCellDelegate
import template.cell.delegate.ImageCellDelegate
import ui.adapter.ItemDelegate
import ui.list.ListCell

/**
 * === INSTANCE REQUIREMENTS ===
 * [ItemListProvider()]
 * A class that would be providing Collection UI item that will be used for
 * building "Share Receipt/Struk" Line UI items
 * @param context [Context]
 * @param historyDetail [KeyValueData]
 * @param brandName [String?]
 */
internal class ShareReceiptItems private constructor(
    private val context: Context,
    private val historyDetail: KeyValueData,
    private val brandName: String?,
) : ItemListProvider() {
    /**
     * brandName stays null unless withBrandName is called before build.
     */
    data class Builder(
        private val context: Context,
        private val historyDetail: KeyValueData,
        private var brandName: String? = null,
    ) {
        /**
         * Mutates and returns this same builder, so calls chain; a later call overwrites an
         * earlier value.
         */
        fun withBrandName(brandName: String) =
            apply { this.brandName = brandName }

        fun build() = ShareReceiptItems(context, historyDetail, brandName)
    }

    /**
     * Walks info in order, matching each type string against SectionType names; both section kinds
     * expand through NonEmptyInfoFactory, and any other type adds no row.
     */
    override fun getHeaderItems(): List<RowItem> = mutableListOf<RowItem>().apply {
        historyDetail.info.forEach {
            when (it.type) {
                SectionType.section.name ->
                    addAll(NonEmptyInfoFactory().buildRows(it))
                SectionType.section_product_detail.name ->
                    addAll(NonEmptyInfoFactory().buildRows(it))
                SectionType.divider.name ->
                    add(RowItem.LoadingRow())
                SectionType.margin_line.name ->
                    add(RowItem.ProgressRow())
            }
        }
    }

    /**
     * Always the same two rows, the localized share message then a LoadingRow, whatever
     * historyDetail holds.
     */
    override fun getBodyItems(): List<RowItem> = mutableListOf<RowItem>().apply {
        val message = context.getString(R.string.mila_history_info_share_receipt)
        add(RowItem.KeyFooterContent(message))
        add(RowItem.LoadingRow())
    }

    override fun getFooterItems(): List<RowItem> = mutableListOf<RowItem>().apply {
        add(RowItem.LoadingRow())
        // A null brandName is shown as an empty string.
        val items = RowItem.ImageRow(
            title = context.getString(R.string.mila_history_label_payment_receipt),
            value = brandName ?: "",
            image = id.branero.mila.R.mipmap.logo_mila
        )
        add(items)
        add(RowItem.ProgressRow())
        // Wrapping the divider-less cell in CellItem lets ItemMapper turn it into a
        // DefaultCellDelegate component.
        val itemCell = ListCell.DefaultCell(historyDetail.trxData.title).apply {
            description = historyDetail.trxData.trxInfo
            isDividerVisible = false
        }
        add(CellItem(itemCell))
        add(RowItem.ProgressRow())
    }

    /**
     * Each cell kind ItemMapper can emit has a matching delegate in DefaultPluginsSupplier.
     */
    fun createRenderer(): CustomCollectionConfig =
        CustomCollectionConfig(DefaultPluginsSupplier, ItemMapper)

    object DefaultPluginsSupplier: () -> List<ItemDelegate> {
        override fun invoke(): List<ItemDelegate> = listOf(
            DefaultCellDelegate(),
            ImageCellDelegate()
        )
    }

    object ItemMapper: (RowItem) -> CollectionItem? {
        /**
         * Only CellItem rows produce a collection item, keyed by the row's key: an ImageCell gets
         * ImageCellDelegate and any other cell gets DefaultCellDelegate. Any row that is not a
         * CellItem yields null.
         */
        override fun invoke(item: RowItem): CollectionItem? = when (item) {
            is CellItem -> when (item.cell) {
                is ListCell.ImageCell ->
                    ComponentCollectionItem(item.key, ImageCellDelegate(), item.cell)
                else ->
                    ComponentCollectionItem(item.key, DefaultCellDelegate(), item.cell)
            }
            else -> null
        }
    }
}
