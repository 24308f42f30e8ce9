/*
 * Builds the row list for a key-value screen from KeyValueData and supplies what is needed to
 * display it. getHeaderItems walks the info entries in order and turns each recognised section
 * type into one or more RowItems; the body and footer lists are empty. ItemToCellMapper wraps the
 * address and option rows in ComponentCollectionItems with a matching adapter.
 * createTemplateFactory pairs that mapper with DefaultItemRenderers, and instances are created
 * only through Builder.
 */
package app.ui.keyvalue

import app.adapter.item.BalanceItemAdapter
import app.adapter.item.OptionItemAdapter
import app.adapter.item.TitleAddressItemAdapter
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import app.keytext.RowItem
import app.keytext.RowItem.LoadingRow
import app.keytext.RowItem.SpaceRow
import app.keytext.RowItem.TitleRow
import app.ui.model.ListItem
import keypair.items.CustomCollectionConfig
import model2.RowType
import model2.names
import model2.SectionType
import module.libraries.common.model.KeyValueData
import template.cell.delegate.DefaultCellDelegate
import template.cell.delegate.ImageCellDelegate
import ui.adapter.ItemDelegate
import ui.list.ListCell

class KeyValueSectionProvider private constructor(
    private val keyValueData: KeyValueData
) : ItemListProvider() {

    /**
     * Rows keep the input order, and an entry whose type matches no branch adds nothing. Branches
     * are tested from top to bottom, so a type listed in names is treated as a separator even if
     * it matches a later branch too.
     */
    override fun getHeaderItems(): List<RowItem> {
        val items = mutableListOf<RowItem>()
        keyValueData.info.forEach {
            when {
                it.type in names -> {
                    // Creates a new mapper for each entry; a null result for an unmapped type is
                    // not added.
                    val divider = DividerItemMapper().toItem(it)
                    divider?.let { item -> items.add(divider) }
                }
                it.type == SectionType.title.name -> {
                    items.add(TitleRow(it.label))
                }
                // Example: a records entry with theme.boxType line yields its built rows followed
                // by a LoadingRow. With dash_line the rows are followed by a SpaceRow, and any
                // other boxType adds only the rows.
                it.type == SectionType.records.name -> {
                    items.addAll(InfoRowFactory().buildRows(it))
                    if (it.theme.boxType == RowType.line.name) {
                        items.add(LoadingRow())
                    } else if (it.theme.boxType == RowType.dash_line.name) {
                        items.add(SpaceRow())
                    }
                }
                it.type == SectionType.section.name -> {
                    items.addAll(InfoRowFactory().buildRows(it))
                }
                it.type == SectionType.section_address.name -> {
                    // Uses the entry's icon as the image URL, drawn non-circular.
                    val addressCell = ListItem.ImageUrlItem(it.label, it.description, imageUrl = it.icon, isCircle = false)
                    items.add(SectionAddressItem(addressCell))
                }

                it.type == SectionType.section_option.name -> {
                    val optionCell = ListCell.ImageUrlCell(it.label, it.icon)
                    // The description is set on the cell after it has been created from label and
                    // icon.
                    optionCell.description = it.description
                    items.add(SectionOptionItem(optionCell))
                }
            }
        }
        return items
    }

    override fun getBodyItems(): List<RowItem> {
        return emptyList()
    }

    override fun getFooterItems(): List<RowItem> {
        return emptyList()
    }

    /**
     * Binds a row to the adapter that renders it. Only SectionOptionItem and SectionAddressItem
     * produce an item; every other RowItem, including titles and separators, maps to null. Options
     * built by getHeaderItems always carry an ImageUrlCell, so they take the OptionItemAdapter
     * branch.
     */
    object ItemToCellMapper : (RowItem) -> CollectionItem? {
        override fun invoke(item: RowItem): CollectionItem? {
            return when (item) {
                is SectionOptionItem -> {
                    when (item.cell) {
                        is ListCell.DefaultCell -> {
                            ComponentCollectionItem(
                                item.key,
                                component = BalanceItemAdapter(),
                                item = item.cell
                            )
                        }
                        is ListCell.ImageUrlCell -> {
                            ComponentCollectionItem(
                                item.key,
                                component = OptionItemAdapter(),
                                item = item.cell
                            )
                        }
                        is ListCell.ImageCell -> {
                            ComponentCollectionItem(
                                item.key,
                                component = ImageCellDelegate(),
                                item = item.cell
                            )
                        }
                        else -> {
                            ComponentCollectionItem(
                                item.key,
                                component = DefaultCellDelegate(),
                                item = item.cell
                            )
                        }
                    }
                }
                is SectionAddressItem -> {
                    when (item.cell) {
                        is ListItem.ImageUrlItem -> {
                            ComponentCollectionItem(
                                item.key,
                                component = TitleAddressItemAdapter(),
                                item = item.cell
                            )
                        }
                        else -> {
                            ComponentCollectionItem(
                                item.key,
                                component = DefaultCellDelegate(),
                                item = item.cell
                            )
                        }
                    }
                }
                else -> null
            }
        }
    }

    /**
     * Each call returns new instances of the balance, option and title-address adapters registered
     * with the collection.
     */
    object DefaultItemRenderers : () -> List<ItemDelegate> {
        override fun invoke(): List<ItemDelegate> {
            return listOf(
                BalanceItemAdapter(),
                OptionItemAdapter(),
                TitleAddressItemAdapter()
            )
        }
    }

    /**
     * Collection configuration made of the renderer list and the row mapper above, both stateless
     * objects.
     */
    fun createTemplateFactory() = CustomCollectionConfig(
        DefaultItemRenderers,
        ItemToCellMapper
    )

    /**
     * The only way to create a provider, since the constructor is private; each build call makes a
     * new provider over the same data.
     */
    data class Builder(private var keyValue: KeyValueData) {
        fun build() = KeyValueSectionProvider(keyValue)
    }

}
