/*
 * Lists TransactionTime options with a single selection. The last row is drawn by a range holder
 * that also receives startTime, endTime and a calendar callback, while every other row uses a
 * plain holder. Each setter stores its value and rebinds the whole list with notifyDataSetChanged.
 */
package transaction

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history.TransactionTimeRangeViewHolder
import app.history.TransactionTimeViewHolder
import model2.DateField

class TransactionAdapter(
    private val listener: (TransactionTime) -> Unit,
    private val calendarListener: (DateField) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<TransactionTime> = emptyList()

    /**
     * These range bounds are passed only to the last row and stay 0 until they are set.
     */
    private var startTime = 0L
    private var endTime = 0L

    /**
     * The selection matches by data-class equality (same name and value); setting it redraws all
     * rows so the old row loses its highlight.
     */
    var selected: TransactionTime? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position gets type 2; with 4 items, positions 0 to 2 are type 1 and
        // position 3 is type 2.
        return when (position) {
            items.size - 1 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isSelected = items[position] == selected

        when (holder) {
            is TransactionTimeViewHolder -> holder.bind(items[position], isSelected, listener)
            is TransactionTimeRangeViewHolder -> holder.bind(
                items[position],
                isSelected,
                startTime,
                endTime,
                listener,
                calendarListener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the plain holder.
        return when (viewType) {
            1 -> TransactionTimeViewHolder.create(parent)
            2 -> TransactionTimeRangeViewHolder.create(parent)
            else -> TransactionTimeViewHolder.create(parent)
        }
    }

    fun setEndTime(value: Long) {
        endTime = value
        notifyDataSetChanged()
    }

    fun setStartTime(value: Long) {
        startTime = value
        notifyDataSetChanged()
    }

    fun setItems(value: List<TransactionTime>) {
        items = value
        notifyDataSetChanged()
    }

    companion object
}
