/*
 * Flattens KeyValueData.Info sections into ListItem rows and shows them in a RecyclerView.
 * submitInfoList builds the rows, adds a separator between sections, and hands the list to
 * ListAdapter, which diffs it with ItemDiffCallback. getItemViewType maps each ListItem subclass
 * to a byte code. onCreateViewHolder maps that code to a holder. onBindViewHolder casts the item
 * at the position back to the subclass its holder expects.
 */
package transaction.detail.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import module.libraries.common.model.KeyValueData

/**
 * The codes are stored as bytes and widened with toInt() wherever RecyclerView needs an Int;
 * getItemViewType and onCreateViewHolder must use the same code-to-type pairs.
 */
const val VIEW_TYPE_TITLE: Byte = 1
const val VIEW_TYPE_RECORDS: Byte = 2
const val VIEW_TYPE_GREETING: Byte = 3
const val VIEW_TYPE_COPYABLE: Byte = 4
const val VIEW_TYPE_DIVIDER: Byte = 5
const val VIEW_TYPE_DIVIDER_DASH: Byte = 6
const val VIEW_TYPE_NO_DIVIDER: Byte = 7
const val VIEW_TYPE_INFO: Byte = 8

class ItemAdapter : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    companion object {}

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed ListItem, so a new subclass fails to compile here
        // until it is given a code.
        return when (getItem(position)) {
            is ListItem.TitleItem -> VIEW_TYPE_TITLE.toInt()
            is ListItem.RecordsItem -> VIEW_TYPE_RECORDS.toInt()
            is ListItem.GreetingItem -> VIEW_TYPE_GREETING.toInt()
            is ListItem.CopyableItem -> VIEW_TYPE_COPYABLE.toInt()
            is ListItem.DividerItem -> VIEW_TYPE_DIVIDER.toInt()
            is ListItem.DashedDividerItem -> VIEW_TYPE_DIVIDER_DASH.toInt()
            is ListItem.SpacerItem -> VIEW_TYPE_NO_DIVIDER.toInt()
            is ListItem.InfoItem -> VIEW_TYPE_INFO.toInt()
        }
    }

    fun submitInfoList(listInfo: List<KeyValueData.Info>) {
        val result = ArrayList<ListItem>()
        if (listInfo.isNotEmpty()) {
            listInfo.forEachIndexed { index, info ->
                when(info.type) {
                    "title" -> result.add(ListItem.TitleItem(info.label))
                    "records" -> result.addAll(info.rows.map { ListItem.RecordsItem(it) })
                    "greeting" -> result.add(ListItem.GreetingItem(info.label, info.description))
                    "copyable" -> result.addAll(info.rows.map { ListItem.CopyableItem(it) })
                    "info" -> result.addAll(info.rows.map { ListItem.InfoItem(it) })
                }

                // Every section except the last gets a separator. The section just before the last
                // gets a dashed divider. A line-boxed records section or a greeting gets a solid
                // divider, and anything else gets a spacer. With three sections, index 0 gets the
                // type-based separator, index 1 the dashed one, and index 2 none. A section with
                // an unknown type adds no rows but still gets a separator.
                if (index + 1 != listInfo.size) {
                    if (index+1 == listInfo.size - 1) {
                        result.add(ListItem.DashedDividerItem)
                    } else if ((info.type == "records" && info.theme.boxType == "line") || info.type == "greeting") {
                        result.add(ListItem.DividerItem)
                    } else {
                        result.add(ListItem.SpacerItem)
                    }
                }
            }
        }
        // An empty input submits an empty list, which clears every row.
        submitList(result)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_TITLE.toInt() -> TitleViewHolder.create(parent)
            VIEW_TYPE_RECORDS.toInt() -> RecordsViewHolder.create(parent)
            VIEW_TYPE_GREETING.toInt() -> GreetingViewHolder.create(parent)
            VIEW_TYPE_COPYABLE.toInt() -> CopyableViewHolder.create(parent)
            VIEW_TYPE_DIVIDER.toInt() -> DividerViewHolder.create(parent)
            VIEW_TYPE_DIVIDER_DASH.toInt() -> DashedDividerViewHolder.create(parent)
            VIEW_TYPE_NO_DIVIDER.toInt() -> NoDividerViewHolder.create(parent)
            VIEW_TYPE_INFO.toInt() -> InfoViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Divider, dashed divider and spacer holders have no branch here, so nothing is bound to
        // them.
        when(holder) {
            is TitleViewHolder -> {
                val item = getItem(position) as ListItem.TitleItem
                holder.setLabel(item.title)
            }
            is RecordsViewHolder -> {
                val item = getItem(position) as ListItem.RecordsItem
                holder.bind(item.model)
            }
            is GreetingViewHolder -> {
                val item = getItem(position) as ListItem.GreetingItem
                holder.bind(item.title, item.description)
            }
            is CopyableViewHolder -> {
                val item = getItem(position) as ListItem.CopyableItem
                holder.bind(item.model)
            }
            is InfoViewHolder -> {
                val item = getItem(position) as ListItem.InfoItem
                holder.bind(item.model)
            }
        }
    }
}
