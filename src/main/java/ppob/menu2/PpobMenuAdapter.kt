/*
 * Shows menu entries in a RecyclerView and filters them by search text. submitItems stores the
 * first list it receives as the base for every search. The filter matches titles on a background
 * thread. publishResults then swaps in the matches, or a single placeholder entry when nothing
 * matches, which getItemViewType turns into the empty-state row.
 */
package ppob.menu2

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Menu2
import java.util.Locale

class PpobMenuAdapter(
    private val clickListener: (Menu2) -> Unit
) : ListAdapter<Menu2, RecyclerView.ViewHolder>(PpobMenuDiffCallback()), Filterable {

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_EMPTY_STATE = 2
    }

    /**
     * Set only by the first submitItems call; later calls change what is shown but not what
     * searches run against.
     */
    var originalItems: List<Menu2>? = null
        private set
    var filteredItems: List<Menu2>? = null

    override fun getItemViewType(position: Int): Int {
        // Example: the search "xyz" matches nothing, so filteredItems is empty and the list holds
        // only the placeholder, giving one empty-state row.
        return if (filteredItems?.isEmpty() == true && itemCount == 1) {
            VIEW_TYPE_EMPTY_STATE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            PpobSubMenuViewHolder.create(parent)
        } else {
            EmptyStateViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PpobSubMenuViewHolder) {
            holder.bind(getItem(position), clickListener)
        }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterPattern = charSequence.toString()

            var resultItems: List<Menu2>? = null
            // An empty pattern restores the full list; if no list was ever submitted, values stay
            // null.
            if (filterPattern.isEmpty()) {
                resultItems = originalItems
            } else if (originalItems != null) {
                val filteredList = ArrayList<Menu2>()
                originalItems?.forEach {
                    // Case-insensitive substring match on title in the default locale, so "up"
                    // matches "Top Up".
                    if (it.title.lowercase(Locale.getDefault())
                            .contains(filterPattern.lowercase(Locale.getDefault()))
                    ) {
                        filteredList.add(it)
                    }
                }
                resultItems = filteredList
            }

            val results = FilterResults().apply {
                values = resultItems
            }
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Null results leave filteredItems as it was.
            filterResults.values?.let { filteredItems = it as ArrayList<Menu2> }
            // A single placeholder item makes the list show the empty state.
            submitList(
                if (filteredItems?.isEmpty() == true) {
                    listOf(Menu2.createEmpty())
                } else {
                    filteredItems
                }
            )
        }
    }

    fun submitItems(items: List<Menu2>) {
        if (originalItems == null) {
            originalItems = items
        }
        submitList(items)
    }
}
