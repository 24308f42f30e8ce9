/*
 * Turns a list of ListItem values into collection items for the base adapter, pairing each one
 * with a fresh cell delegate chosen by its subtype, and declares the cell delegates the adapter
 * can use. setListItems does the mapping and hands the whole result to setItems in one call.
 * createFactories supplies the built-in delegates plus any extra ones given at construction. The
 * two constructor extras work as a pair: othersMapper turns a SpacerItem into a collection item,
 * and othersComponents adds delegates to the factory list.
 */
package adapter

import android.content.Context
import app.collection.CollectionItem
import app.collection.ComponentCollectionItem
import app.template.cell.CustomHeadingSubtitleCell
import app.template.cell.CustomTitleDescriptionCell
import app.template.cell.DividerLineCell
import app.template.cell.IconHeadingSubtitleAccordionCell
import app.template.cell.IconHeadingSubtitleActionLabelCell
import app.template.cell.IconHeadingSubtitleChevronCell
import app.template.cell.IconHeadingSubtitleLinkButtonCell
import app.template.cell.IconHeadingSubtitleMultipleSelectionCell
import app.template.cell.IconHeadingSubtitleSingleSelectionCell
import app.template.cell.IconHeadingSubtitleToggleCell
import app.template.cell.IconHeadingSubtitleValueIconChevronCell
import app.template.cell.IconTitleDescriptionAccordionCell
import app.template.cell.IconTitleDescriptionActionLabelCell
import app.template.cell.IconTitleDescriptionChevronCell
import app.template.cell.IconTitleDescriptionLinkButtonCell
import app.template.cell.IconTitleDescriptionMultipleSelectionCell
import app.template.cell.IconTitleDescriptionSingleSelectionCell
import app.template.cell.IconTitleDescriptionToggleCell
import app.template.cell.IconTitleDescriptionValueIconChevronCell
import app.template.cell.StatusIconHeadingSubtitleChevronCell
import app.template.cell.StatusIconTitleDescriptionChevronCell
import collection.ItemCollectionAdapter
import ui.adapter.ItemDelegate
import ui.listitem.ListItem

/**
 * Both extras are optional. With the defaults, the factory list holds only the built-in cells, and
 * any SpacerItem passed to setListItems throws IllegalStateException from error() with the shown
 * message.
 */
class ItemListAdapter(
    context: Context,
    private val othersComponents: List<ItemDelegate> = emptyList(),
    private val othersMapper: (ListItem.SpacerItem) -> CollectionItem = { error("Please fill mapper to use others") },
) : ItemCollectionAdapter(context) {

    fun setListItems(items: List<ListItem>) {
        // The when here is an expression with no else branch, so the compiler requires a branch
        // for each ListItem subtype. Adding a new subtype does not compile until a branch is added
        // here. Each branch builds a new cell instance and uses item.id as the identifier, with
        // the original item as the payload.
        val mapped = items.map { item ->
            when (item) {
                is ListItem.CustomTitleDescription -> {
                    ComponentCollectionItem(item.id, CustomTitleDescriptionCell(), item)
                }

                is ListItem.CustomHeadingSubtitle -> {
                    ComponentCollectionItem(item.id, CustomHeadingSubtitleCell(), item)
                }

                is ListItem.IconHeadingSubtitleWithAccordion -> {
                    ComponentCollectionItem(item.id, IconHeadingSubtitleAccordionCell(), item)
                }

                is ListItem.IconHeadingSubtitleWithActionLabel -> {
                    ComponentCollectionItem(item.id, IconHeadingSubtitleActionLabelCell(), item)
                }

                is ListItem.IconHeadingSubtitleWithChevron -> {
                    ComponentCollectionItem(item.id, IconHeadingSubtitleChevronCell(), item)
                }

                is ListItem.IconHeadingSubtitleWithLinkButton -> {
                    ComponentCollectionItem(item.id, IconHeadingSubtitleLinkButtonCell(), item)
                }

                is ListItem.IconHeadingSubtitleWithMultipleSelection -> {
                    ComponentCollectionItem(
                        item.id,
                        IconHeadingSubtitleMultipleSelectionCell(),
                        item
                    )
                }

                is ListItem.IconHeadingSubtitleWithSingleSelection -> {
                    ComponentCollectionItem(
                        item.id,
                        IconHeadingSubtitleSingleSelectionCell(),
                        item
                    )
                }

                is ListItem.IconHeadingSubtitleWithToggle -> {
                    ComponentCollectionItem(item.id, IconHeadingSubtitleToggleCell(), item)
                }

                is ListItem.IconHeadingSubtitleWithValueIconChevron -> {
                    ComponentCollectionItem(
                        item.id,
                        IconHeadingSubtitleValueIconChevronCell(),
                        item
                    )
                }

                is ListItem.StatusIconHeadingSubtitleWithChevron -> {
                    ComponentCollectionItem(item.id, StatusIconHeadingSubtitleChevronCell(), item)
                }

                is ListItem.IconTitleDescriptionWithAccordion -> {
                    ComponentCollectionItem(item.id, IconTitleDescriptionAccordionCell(), item)
                }

                is ListItem.IconTitleDescriptionWithActionLabel -> {
                    ComponentCollectionItem(item.id, IconTitleDescriptionActionLabelCell(), item)
                }

                is ListItem.IconTitleDescriptionWithChevron -> {
                    ComponentCollectionItem(item.id, IconTitleDescriptionChevronCell(), item)
                }

                is ListItem.IconTitleDescriptionWithLinkButton -> {
                    ComponentCollectionItem(item.id, IconTitleDescriptionLinkButtonCell(), item)
                }

                is ListItem.IconTitleDescriptionWithMultipleSelection -> {
                    ComponentCollectionItem(
                        item.id,
                        IconTitleDescriptionMultipleSelectionCell(),
                        item
                    )
                }

                is ListItem.IconTitleDescriptionWithSingleSelection -> {
                    ComponentCollectionItem(
                        item.id,
                        IconTitleDescriptionSingleSelectionCell(),
                        item
                    )
                }

                is ListItem.IconTitleDescriptionWithToggle -> {
                    ComponentCollectionItem(item.id, IconTitleDescriptionToggleCell(), item)
                }

                is ListItem.IconTitleDescriptionWithValueIconChevron -> {
                    ComponentCollectionItem(
                        item.id,
                        IconTitleDescriptionValueIconChevronCell(),
                        item
                    )
                }

                is ListItem.StatusIconTitleDescriptionWithChevron -> {
                    ComponentCollectionItem(item.id, StatusIconTitleDescriptionChevronCell(), item)
                }

                // Plain items are converted to their custom variant and rendered with its cell.
                is ListItem.HeadingSubtitle -> {
                    // Positions one and four are filled with null, and the line limits and
                    // modifiers are copied over. The collection identifier stays the original
                    // item.id, not anything on the new object. For example, a HeadingSubtitle with
                    // id "a" becomes identifier "a" holding a CustomHeadingSubtitle, drawn by
                    // CustomHeadingSubtitleCell.
                    val headingSubtitle = ListItem.CustomHeadingSubtitle(
                        null,
                        item.heading,
                        item.subtitle,
                        null,
                        item.headingMaxLines,
                        item.subtitleMaxLines,
                        item.modifiers,
                    )
                    ComponentCollectionItem(
                        item.id,
                        CustomHeadingSubtitleCell(),
                        headingSubtitle
                    )
                }

                is ListItem.TitleDescription -> {
                    // Same conversion as HeadingSubtitle. Title and description move into a
                    // CustomTitleDescription, and its cell draws the item.
                    val headingSubtitle = ListItem.CustomTitleDescription(
                        null,
                        item.title,
                        item.description,
                        null,
                        item.titleMaxLines,
                        item.descriptionMaxLines,
                        item.modifiers,
                    )
                    ComponentCollectionItem(
                        item.id,
                        CustomTitleDescriptionCell(),
                        headingSubtitle
                    )
                }

                is ListItem.Divider -> {
                    ComponentCollectionItem(item.id, DividerLineCell(), item)
                }

                is ListItem.SpacerItem -> {
                    // Unlike the other branches, this one leaves the identifier, delegate and
                    // payload entirely to the caller's mapper. With the default mapper, this line
                    // throws.
                    othersMapper.invoke(item)
                }
            }
        }
        // The list is replaced only after every item has mapped. If othersMapper throws partway
        // through, setItems is never reached and the adapter keeps its previous items.
        setItems(mapped)
    }

    override fun createFactories(): List<ItemDelegate> {
        // There are 21 built-in delegates, one for each cell class used in setListItems, and
        // othersComponents goes after them. The plain HeadingSubtitle and TitleDescription items
        // need no delegate of their own because they reuse the custom cells.
        return listOf<ItemDelegate>(
            CustomHeadingSubtitleCell(),
            CustomTitleDescriptionCell(),
            IconHeadingSubtitleAccordionCell(),
            IconHeadingSubtitleActionLabelCell(),
            IconHeadingSubtitleChevronCell(),
            IconHeadingSubtitleLinkButtonCell(),
            IconHeadingSubtitleMultipleSelectionCell(),
            IconHeadingSubtitleSingleSelectionCell(),
            IconHeadingSubtitleToggleCell(),
            IconHeadingSubtitleValueIconChevronCell(),
            StatusIconHeadingSubtitleChevronCell(),
            IconTitleDescriptionAccordionCell(),
            IconTitleDescriptionActionLabelCell(),
            IconTitleDescriptionChevronCell(),
            IconTitleDescriptionLinkButtonCell(),
            IconTitleDescriptionMultipleSelectionCell(),
            IconTitleDescriptionSingleSelectionCell(),
            IconTitleDescriptionToggleCell(),
            IconTitleDescriptionValueIconChevronCell(),
            StatusIconTitleDescriptionChevronCell(),
            DividerLineCell(),
        ) + othersComponents
    }
}
