/*
 * Lists TransactionType options where many can be selected at once; a row is marked when
 * selectedItems contains an equal item, compared by name and value. Both setters replace their
 * list and rebind every row.
 */
package transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history.TransactionTypeViewHolder

class TransactionTypeAdapter(
    private val listener: (TransactionType) -> Unit
) : RecyclerView.Adapter<TransactionTypeViewHolder>() {
    private var items: List<TransactionType> = emptyList()

    private var selectedItems: List<TransactionType> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TransactionTypeViewHolder, position: Int) {
        // The third argument is true for every row except the last; with 3 items it is false only
        // at position 2.
        holder.bind(
            items[position],
            selectedItems.contains(items[position]),
            position != items.size - 1,
            listener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionTypeViewHolder {
        return TransactionTypeViewHolder.create(parent)
    }

    fun setSelectedItems(value: List<TransactionType>) {
        selectedItems = value
        notifyDataSetChanged()
    }

    fun setItems(value: List<TransactionType>) {
        items = value
        notifyDataSetChanged()
    }
}
