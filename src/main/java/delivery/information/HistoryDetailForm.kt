/*
 * Turns the info sections of a KeyValueData into list rows grouped as header, body and footer, and
 * supplies two configs that map those rows to view delegates. getHeaderItems walks the sections in
 * order and chooses rows by each section's type string. getFooterItems makes one collapsed
 * expandable row per collapsible header section and gives it the config from
 * createDefaultFormSpec. createFormSpec maps the row wrapper types to the four delegates held by
 * the form. Instances come only from Builder, because the constructor is private.
 */
package delivery.information

import ui.adapter.ViewBindingItem
import app.ui.model.ListItem
import template.cell.delegate.ImageLoadingCellDelegate
import app.collection.ComponentCollectionItem
import delivery.view.ExpandHeaderDelegate
import delivery.view.StatusItemDelegate
import app.keytext.RowItem
import keypair.items.CustomCollectionConfig
import app.adapter.item.AddressItemAdapter
import app.adapter.item.SpotlightItemAdapter
import app.ui.keyvalue.DividerItemMapper
import app.ui.keyvalue.InfoRowFactory
import app.ui.keyvalue.ItemListProvider
import app.ui.keyvalue.NonEmptyInfoFactory
import app.ui.keyvalue.SectionAddressItem
import app.ui.keyvalue.SectionOptionItem
import ui.list.ListCell
import module.libraries.common.model.KeyValueData
import model2.RowType
import model2.names
import model2.SectionType
import app.resources.BasicSnackbar

/**
 * The four ViewBindingItem fields are the delegates that createFormSpec hands out, and Builder
 * supplies defaults for each.
 */
class HistoryDetailForm private constructor(
    private val historyDetail: KeyValueData,
    private val snackBarCopyInfo: BasicSnackbar?,
    private val handleSpotlightAppearance: ((position: Int, status: String) -> Unit)?,
    private val customDefaultCell: ViewBindingItem<*, *>,
    private val customImageCell: ViewBindingItem<*, *>,
    private val customExpandAction: ViewBindingItem<*, *>,
    private val customImageUrlCell: ViewBindingItem<*, *>
): ItemListProvider() {

    /**
     * Rows follow the order of historyDetail.info. A section whose type matches no branch still
     * adds an InputRow when its key is not blank. That key row always comes after the rows chosen
     * by type.
     */
    override fun getHeaderItems(): List<RowItem> {
        val items = mutableListOf<RowItem>()
        // The index i is the section's position in info, and it is passed to the spotlight
        // callback.
        historyDetail.info.forEachIndexed { i, section ->
            when {
                // This check comes first, so a type found in names takes the divider path even if
                // a later branch would also match.
                section.type in names -> {
                    // A null result from the mapper adds nothing for this section.
                    DividerItemMapper().toItem(section)?.let { items.add(it) }
                }

                section.type == SectionType.title.name -> {
                    items.addAll(NonEmptyInfoFactory().buildRows(section))
                }

                (section.type == SectionType.section_courier.name) -> {
                    // A courier section adds a circular image row before the rows built by
                    // InfoRowFactory.
                    items.add(SectionAddressItem(cell = ListItem.ImageUrlItem(section.label, section.description, section.type, section.icon, isCircle = true)))
                    items.addAll(InfoRowFactory().buildRows(section))
                }

                (section.type == SectionType.section.name) -> {
                    // This matches the title branch, except that the snackbar is passed along
                    // here.
                    items.addAll(NonEmptyInfoFactory().buildRows(section, snackBarCopyInfo))
                }

                (section.type == SectionType.address_section.name) -> {
                    items.add(SectionOptionItem(cell = ListCell.ImageUrlCell(section.label, section.icon)))
                }

                (section.type == SectionType.warning_spotlight_section.name) -> {
                    // The callback runs for every spotlight section, including index 0. For
                    // example, at index 0 only callback(0, label) happens and no row is added. At
                    // index 3 the callback runs and a DefaultCell row is also added.
                    handleSpotlightAppearance?.invoke(i, section.label)
                    if (i > 0) {
                        val cell = ListCell.DefaultCell(section.label)
                        items.add(SectionOptionItem(cell = cell))
                    }
                }
            }
            // A null value becomes an empty string in the row.
            if (!section.key.isBlank()) {
                items.add(
                    RowItem.InputRow(
                        title = section.key,
                        value = section.value ?: ""
                    )
                )
            }
        }
        return items
    }

    override fun getBodyItems(): List<RowItem> {
        // This always returns an empty list.
        return emptyList()
    }

    override fun getFooterItems(): List<RowItem> {
        val staticFooters = mutableListOf<RowItem>()

        // Only collapsible header sections produce footers, and all other section types are
        // skipped here.
        historyDetail.info
            .forEach { section ->
            when (section.type) {
                SectionType.collapsible_header_section.name -> {
                    // Each collapsible section gets its own list, so it shows only its own rows.
                    val footerInfoList = mutableListOf<RowItem>()
                    // Rows whose type is not with_icon are dropped from the expandable's contents.
                    section.rows.forEach { row ->
                        if (row.type == RowType.with_icon.name) {

                            footerInfoList.add(
                                SectionAddressItem(
                                    cell = ListItem.ImageUrlItem(
                                        row.key ,
                                        row.value,
                                        row.type,
                                        row.icon,
                                        isCircle = true
                                    )
                                )
                            )
                        }
                    }

                    // Each expandable starts collapsed and holds only the icon rows gathered
                    // above.
                    staticFooters.add(
                        SectionAddressItem(
                            cell = ListItem.Expandable(
                                title = section.label,
                                items = footerInfoList,
                                isExpanded = false,
                            ).apply {
                                // The nested rows are mapped through the default spec rather than
                                // createFormSpec, so they render with StatusItemDelegate.
                                selection = createDefaultFormSpec()
                            }
                        )
                    )
                }
            }
        }

        return staticFooters
    }

    /**
     * An ImageUrlItem cell maps to StatusItemDelegate through toTitleItem. Any other
     * SectionAddressItem cell maps to ImageLoadingCellDelegate with the whole row. Rows of any
     * other type return null.
     */
    fun createDefaultFormSpec() = CustomCollectionConfig(
        createComponents = {
            listOf(StatusItemDelegate())
        },
        collectionMapper = { formItem: RowItem ->
            when (formItem) {
                is SectionAddressItem -> when (val option = formItem.cell) {
                    is ListItem.ImageUrlItem -> ComponentCollectionItem(
                        identifier = formItem.key,
                        component = StatusItemDelegate(),
                        item = option.toTitleItem()
                    )

                    else -> {
                        // Here the item is the whole formItem, not its cell.
                        ComponentCollectionItem(
                            identifier = formItem.key,
                            component = ImageLoadingCellDelegate(),
                            item = formItem
                        )
                    }
                }
                else -> null
            }
        }
    )

    /**
     * The components list is the same four delegates that the mapper below chooses from.
     */
    fun createFormSpec() = CustomCollectionConfig(
        createComponents = {
            listOf(
                customDefaultCell,
                customImageCell,
                customExpandAction,
                customImageUrlCell
            )
        },
        collectionMapper = { formItem: RowItem ->
            when (formItem) {
                is SectionOptionItem -> when (val option = formItem.cell) {
                    is ListCell.DefaultCell -> ComponentCollectionItem(
                        identifier = formItem.key,
                        component = customDefaultCell,
                        item = option
                    )
                    is ListCell.ImageCell, is ListCell.ImageUrlCell -> ComponentCollectionItem(
                        identifier = formItem.key,
                        component = customImageCell,
                        item = option
                    )
                    else -> {
                        // Any other SectionOptionItem cell falls back to the default delegate.
                        ComponentCollectionItem(
                            identifier = formItem.key,
                            component = customDefaultCell,
                            item = option
                        )
                    }
                }
                is SectionAddressItem -> when (val item = formItem.cell) {
                    is ListItem.Expandable -> ComponentCollectionItem(
                        identifier = formItem.key,
                        component = customExpandAction,
                        item = item.toGroupItem()
                    )
                    is ListItem.ImageUrlItem -> {
                        // An ImageUrlItem is shown through toTitleItem with the image-URL
                        // delegate.
                        ComponentCollectionItem(
                            identifier = formItem.key,
                            component = customImageUrlCell,
                            item = item.toTitleItem()
                        )
                    }
                    else -> {
                        // Any other SectionAddressItem cell falls back to the default delegate and
                        // keeps the raw cell.
                        ComponentCollectionItem(
                            identifier = formItem.key,
                            component = customDefaultCell,
                            item = item
                        )
                    }
                }
                else -> null
            }
        }
    )
    /**
     * Only the spotlight callback and the snackbar have setters. The four delegates can change
     * only through the Builder constructor, and otherwise keep their defaults.
     */
    data class Builder(
        private var historyDetail: KeyValueData,
        private var handleSpotlightAppearance: ((position: Int, status: String) -> Unit)? = null,
        private var snackBarCopyInfo: BasicSnackbar? = null,
        private var customDefaultCell: ViewBindingItem<*, *> = SpotlightItemAdapter(),
        private var customImageCell: ViewBindingItem<*, *> = AddressItemAdapter(),
        private var customExpandAction: ViewBindingItem<*, *> = ExpandHeaderDelegate(),
        private var customImageUrlCell: ViewBindingItem<*, *> = StatusItemDelegate()
    ) {

        // apply returns this builder, so the setters can be chained before build.
        fun setHandleSpotlightAppearance(handle: (position: Int, status: String) -> Unit) = apply {
            handleSpotlightAppearance = handle
        }

        fun setSnackBarCopyInfo(copyInfo: BasicSnackbar?) = apply {
            snackBarCopyInfo = copyInfo
        }

        // Each call makes a new form from the builder's current values, so later setter calls do
        // not touch forms already built.
        fun build(): HistoryDetailForm {
            return HistoryDetailForm(
                historyDetail,
                snackBarCopyInfo,
                handleSpotlightAppearance,
                customDefaultCell,
                customImageCell,
                customExpandAction,
                customImageUrlCell
            )
        }
    }
}
