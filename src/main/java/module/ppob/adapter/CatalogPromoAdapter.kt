/*
 * Shows promo catalogs in a list and reports clicks with the item's position at click time. Items
 * are diffed by id for identity and by equality for content, so a changed catalog with the same id
 * is rebound in place.
 */
package module.ppob.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Catalog

internal class CatalogPromoAdapter(
    private val onCLick: (position: Int, catalog: Catalog) -> Unit
) : ListAdapter<Catalog, CatalogPromoViewHolder>(CatalogPromoDiffCallback()) {

    /**
     * Reads from the submitted list; an index outside it throws.
     */
    fun getItemAt(pos: Int): Catalog {
        return currentList[pos]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogPromoViewHolder {
        return CatalogPromoViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: CatalogPromoViewHolder, position: Int) {
        getItem(position)?.let {
            // The click callback receives the holder's current adapter position at click time.
            holder.bind(position, it) { _, catalog ->
                val current = holder.adapterPosition
                // NO_POSITION means the holder was removed or awaits layout, so such clicks are
                // dropped.
                if (current != RecyclerView.NO_POSITION) onCLick(current, catalog)
            }
        }
    }

    class CatalogPromoDiffCallback : DiffUtil.ItemCallback<Catalog>() {
        override fun areItemsTheSame(oldItem: Catalog, newItem: Catalog): Boolean {
            // Same id means the same row, so DiffUtil animates a move or change, not a remove and
            // insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Catalog, newItem: Catalog): Boolean {
            return oldItem == newItem
        }
    }
}
