/*
 * Shows PPOB menu entries in a list that can mix header rows and menu rows, choosing the view type
 * from the DataItem subtype. Menus are grouped by category before submission, and the diff
 * callback compares rows by their byte key. Each item holder renders HTML names, a "new" badge and
 * a circle-cropped icon, and forwards clicks with the Menu2 itself.
 */
package module.ppob.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Menu2
import app.image.GlideImageLoader
import app.image.ImageLoader
import module.feature.ppob.databinding.ItemHeaderPpobBinding
import module.feature.ppob.databinding.ItemPpobBinding

class PpobMenuAdapter(
    private val clickListener: (Menu2) -> Unit
) : ListAdapter<DataItem, RecyclerView.ViewHolder>(PpobMenuItemDiffCallback()) {

    /**
     * The sealed class makes this when exhaustive, so every row maps to one of the two types.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is DataItem.Header -> TYPE_HEADER
        is DataItem.PpobItem -> TYPE_ITEM
    }

    /**
     * groupBy keeps categories in first-seen order and items in input order, so [A1, B1, A2]
     * becomes [A1, A2, B1].
     */
    fun submitGroupedItems(list: List<Menu2>) {
        submitList(list.groupBy { it.categoryName }
            .flatMap {
                it.value.map { model ->
                    DataItem.PpobItem(model)
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType values come from getItemViewType, so only the two constants reach here.
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder.create(parent)
            TYPE_ITEM -> PpobItemViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The casts hold because the holder type was chosen from the same item's subtype.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PpobItemViewHolder -> holder.bind(
                (getItem(position) as DataItem.PpobItem).model,
                clickListener
            )
            is HeaderViewHolder -> holder.bindTitle((getItem(position) as DataItem.Header).header)
        }
    }

    class HeaderViewHolder private constructor(
        private val binding: ItemHeaderPpobBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(title: String) = binding.run {
            // Legacy HTML mode lets titles carry markup such as bold text instead of showing raw
            // tags.
            ppobLabel.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val binding = ItemHeaderPpobBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return HeaderViewHolder(binding)
            }
        }
    }

    class PpobItemViewHolder private constructor(
        private val binding: ItemPpobBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder builds its own loader, and only on the first bind with an http URL.
         */
        private val imageLoader: ImageLoader by lazy { GlideImageLoader() }

        fun bind(
            item: Menu2,
            clickListener: (Menu2) -> Unit
        ) = binding.run {
            root.setOnClickListener {
                clickListener(item)
            }

            // GONE, not INVISIBLE, so a recycled row without the badge frees its space.
            imageBadgeNew.visibility = if (item.isNew) View.VISIBLE else View.GONE

            // Names are parsed as HTML, like header titles.
            textName.text = HtmlCompat.fromHtml(item.name, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // The "http" prefix also admits "https"; other URLs leave the icon view untouched.
            if (item.imageUrl.isNotBlank() && item.imageUrl.startsWith("http")) {
                imageLoader.loadCircleCropWithoutPlaceholder(
                    view = imageIcon,
                    url = item.imageUrl,
                    context = root.context
                )
            }
        }

        companion object {

            /**
             * Shared by all holders; create and bind take the context from the parent and the
             * holder's own views instead.
             */
            lateinit var context: Context

            fun create(parent: ViewGroup): PpobItemViewHolder {
                // Inflated without attaching, as RecyclerView adds the view itself.
                val binding = ItemPpobBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return PpobItemViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * Distinct non-zero constants; onCreateViewHolder throws for any other value.
         */
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }
}
