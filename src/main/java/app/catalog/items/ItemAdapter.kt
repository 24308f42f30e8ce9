/*
 * Turns a list of RowItem rows into collection items for ItemCollectionAdapter, choosing a
 * delegate by each row's runtime type. An optional CustomCollectionConfig can replace the per-row
 * model and add extra factories. submitItems sends each row through createModel, which tests
 * header types, then editable types, then separator and spacer types. Editable rows go to
 * createItemFactory, and any it does not match fall through to createCustomFactory.
 * createFactories registers ItemRegistry's shared delegates by key and appends any components the
 * config supplies.
 */
package app.catalog.items

import android.content.Context
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import app.keytext.RowItem
import collection.ItemCollectionAdapter
import keypair.items.*
import ui.form.*
import ui.form2.*
import app.forms.*
import ui.inquiry.status.*
import ui.keypair.KeypairFooterBinder
import ui.adapter.ItemDelegate
import module.features.keypair.record.item.custom.multipayment.ItemPaymentMethodSelection

class ItemAdapter(context: Context) : ItemCollectionAdapter(context) {

    /**
     * Null until setConfig is called. createModel and createFactories read it on every call, so a
     * config set later only affects rows and factories built afterwards.
     */
    private var config: CustomCollectionConfig? = null
    /**
     * Filled by createFactories. Each call writes the same keys, so repeated calls replace entries
     * instead of adding new ones.
     */
    private val itemsByKey: HashMap<String, ItemDelegate> = HashMap()

    fun setConfig(config: CustomCollectionConfig) {
        this.config = config
    }

    /**
     * Second stage for editable rows that createItemFactory did not match. A row still unmatched
     * here gets TemplateItemSecondaryDelegate.
     */
    private fun createCustomFactory(editable: RowItem.EditableRow): ItemDelegate {
        return when (editable) {
            is RowItem.PlainValueRow -> ContactFormItem()
            is RowItem.TextValueRow -> BarcodeDelegate()
            is RowItem.PictureDescriptionRow -> IconActionFormItem()
            is RowItem.IconRow -> FixedKeyDelegate()
            is RowItem.StringValueRow -> ImageActionFormItem()
            is RowItem.StringPairRow -> StyledValueFormItem()
            is RowItem.PictureStringRow -> FormAdditionalValueItem()
            is RowItem.ActionPictureRow -> ImageClickFormItem()
            is RowItem.ImageValueRow -> ImageTitledFormItem()
            is RowItem.PictureValueRow -> TitledFormItem()
            is RowItem.WalletRow -> PaymentMethodLogoRow()
            is RowItem.SwitchRow -> ImageToggleDelegate()
            is RowItem.BalanceRow -> PaymentMethodFormRow()
            is RowItem.TitleDetailRow -> PaymentSourceTemplate()
            is RowItem.TitleOnlyRow -> PaymentSourceRow()
            else -> TemplateItemSecondaryDelegate()
        }
    }

    private fun createHeaderFactory(header: RowItem.TitledRow): ItemDelegate {
        return when (header) {
            is RowItem.ExpandableRow -> FormExpandHeaderItem()
            is RowItem.ActionRow -> FormHeaderOtherItem()
            is RowItem.ImageRow -> FormKeypairValueImageItem()
            is RowItem.PictureRow -> FormKeyImageItem()
            is RowItem.TitleValueRow -> FormHeaderAltItem()
            is RowItem.TitleRow -> FormHeaderItem()
            else -> TemplateItemSecondaryDelegate()
        }
    }

    /**
     * Each call builds a new delegate instance rather than reusing the registry's shared one.
     */
    private fun createItemFactory(editable: RowItem.EditableRow): ItemDelegate {
        return when (editable) {
            is RowItem.CallbackRow -> ActionCopyTemplate()
            is RowItem.IconActionRow -> ImageActionDelegate()
            is RowItem.ToggleRow -> ExpandActionDelegate()
            is RowItem.ErrorRow -> VoucherTemplate()
            is RowItem.TextRow -> InfoBox3Template()
            is RowItem.IconTitleRow -> InfoBoxTemplate()
            is RowItem.ColorRow -> HighlightTemplate()
            is RowItem.NumberRow -> CustomInfoTemplate()
            is RowItem.DetailRow -> CustomLabelImageLoaderDelegate()
            is RowItem.CounterRow -> CustomLabelImageDelegate()
            is RowItem.SimpleRow -> SuccessStatusItem()
            is RowItem.SimpleTitleRow -> PendingStatusItem()
            is RowItem.PlainTitleRow -> FailedStatusItem()
            is RowItem.HeaderRow -> TemplateItemDelegate()
            is RowItem.InputRow -> TemplateItemSecondaryDelegate()
            is RowItem.WalletListRow -> ItemPaymentMethodSelection()
            else -> createCustomFactory(editable)
        }
    }

    /**
     * The when branches are tested from top to bottom and the first match wins. If
     * config.collectionMapper returns a non-null item, that item is used and the chosen delegate
     * is discarded. Otherwise the row is wrapped in a ComponentCollectionItem under its own key.
     */
    private fun createModel(item: RowItem): CollectionItem {
        return when {
            item is RowItem.TitledRow -> createHeaderFactory(item)
            item is RowItem.EmptyRow -> KeypairFooterBinder()
            item is RowItem.EditableRow -> createItemFactory(item)
            item is RowItem.LoadingRow -> DividerRenderer()
            item is RowItem.DividerRow -> FullSeparatorRenderer()
            item is RowItem.Spacer -> SpacerRenderer()
            item is RowItem.SpaceRow -> TotalSeparatorRenderer()
            item is RowItem.ProgressRow -> SeparatorRenderer()
            else -> TemplateItemSecondaryDelegate()
        }.let { factory ->
            config?.collectionMapper?.invoke(item)
                ?: ComponentCollectionItem(item.key, factory, item)
        }
    }

    /**
     * Produces one model per row and keeps the input order. An empty list is passed on as an empty
     * list.
     */
    fun submitItems(items: List<RowItem>) {
        super.setItems(items.map { createModel(it) })
    }

    override fun createFactories(): List<ItemDelegate> {
        // Pairs keys with factories by index. For example, index 0 maps item_divider to
        // DividerRenderer. Both lists hold 47 entries, so every index is in range.
        ItemRegistry.itemKeys.forEachIndexed { index, key ->
            itemsByKey[key] = ItemRegistry.itemFactories[index]
        }
        // The values come out in HashMap order, not registry order, followed by any config
        // components. Without a config, nothing is appended.
        return itemsByKey.values.toList() + (config?.createComponents?.invoke() ?: emptyList())
    }
}
