/*
 * Shows agent menus in a RecyclerView as a flat list of DataItem rows, where each row is either a
 * Header title or a PpobItem menu entry. submitGrouped turns a Menu2 list into rows and hands it
 * to ListAdapter, which diffs it against the current list through MenuAgentDiffCallback.
 * getItemViewType maps each row to TYPE_HEADER or TYPE_PPOB, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the row to fit that holder. Taps on a menu row reach
 * the caller's lambda through ItemClickListener.
 */
package user.infoagent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Menu2
import module.feature.user.databinding.ItemHeaderMenuAgentBinding
import module.feature.user.databinding.ItemMenuAgentBinding
import ui.extensions.loadImage

class MenuAgentAdapter(
    private val clickListener: ItemClickListener
) : ListAdapter<MenuAgentAdapter.DataItem, RecyclerView.ViewHolder>(MenuAgentDiffCallback()) {
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_PPOB = 2
    }

    /**
     * groupBy keeps categories in order of first appearance and keeps the original order within
     * each category, so [A1, B1, A2] becomes rows A1, A2, B1.
     */
    fun submitGrouped(list: List<Menu2>) {
        val grouped = list.groupBy { it.categoryName }
        val finalList = mutableListOf<DataItem>().apply {
            grouped.keys.forEach { key ->
                grouped[key]?.map { DataItem.PpobItem(it) }?.let { addAll(it) }
            }
        }
        submitList(finalList)
    }

    /**
     * DataItem is sealed, so this when must handle every subclass, and adding a new subclass needs
     * a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.Header -> TYPE_HEADER
            is DataItem.PpobItem -> TYPE_PPOB
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_PPOB -> PpobViewHolder.create(parent)
            TYPE_HEADER -> HeaderViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The casts are valid only because the holder was created from the view type that
     * getItemViewType returned for this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PpobViewHolder -> {
                val item = getItem(position) as DataItem.PpobItem
                holder.bind(item.model, clickListener)
            }
            is HeaderViewHolder -> {
                val item = getItem(position) as DataItem.Header
                holder.bindTitle(item.header)
            }
        }
    }

    /**
     * Wraps the lambda so holders report the tapped Menu2 through onClick.
     */
    class ItemClickListener(private val clickListener: (Menu2) -> Unit) {
        fun onClick(model: Menu2) = clickListener.invoke(model)
    }

    class PpobViewHolder private constructor(
        private val binding: ItemMenuAgentBinding
    ): RecyclerView.ViewHolder(binding.root) { companion object {
        fun create(parent: ViewGroup) = PpobViewHolder(ItemMenuAgentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
        }

        fun bind(item: Menu2, listener: ItemClickListener) {
            binding.run {
                name.text = item.name
                // The icon loads only for non-blank URLs starting with "http", which also covers
                // https. Any other URL leaves imageIcon as it was, which on a recycled row may be
                // the previous item's image.
                if (!item.imageUrl.isBlank() &&
                    item.imageUrl.startsWith("http")) {
                    imageIcon.loadImage(item.imageUrl)
                }
                // The listener is set again on every bind, so a tap always reports the item
                // currently bound.
                itemView.setOnClickListener {
                    listener.onClick(item)
                }
            }
        }
    }

    class HeaderViewHolder private constructor(
        private val binding: ItemHeaderMenuAgentBinding
    ): RecyclerView.ViewHolder(binding.root) { companion object {
        fun create(parent: ViewGroup) = HeaderViewHolder(ItemHeaderMenuAgentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
        }

        fun bindTitle(title: String) {
            binding.run {
                subtitle.text = title
            }
        }
    }

    class MenuAgentDiffCallback : DiffUtil.ItemCallback<DataItem>() {
        /**
         * Menu items match by id and headers match by their title.
         */
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) = when {
            // Items of different subclasses fall through to else and never count as the same item.
            oldItem is DataItem.PpobItem && newItem is DataItem.PpobItem -> oldItem.model.id == newItem.model.id
            oldItem is DataItem.Header && newItem is DataItem.Header -> oldItem.header == newItem.header
            else -> false
        }

        /**
         * This uses data-class equality, so for a PpobItem the result depends on how Menu2 defines
         * equals.
         */
        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem == newItem
    }

    sealed class DataItem {
        abstract val viewType: Byte

        data class PpobItem(val model: Menu2) : DataItem() {
            /**
             * The id is reduced modulo 256 and then wrapped into a signed byte, so id 300 gives 44
             * and id 200 gives -56.
             */
            override val viewType: Byte = (model.id % 256).toByte()
        }

        data class Header(val header: String) : DataItem() {
            override val viewType: Byte = 0.toByte()
        }
    }
}
