/*
 * A RecyclerView adapter that builds each row in code as a vertical LinearLayout with two
 * TextViews, with no layout inflation. setItems swaps the whole list. Binding fills the texts and
 * attaches a click that passes the bound PlaceResult to the listener set by
 * setOnItemClickListener.
 */
package collection

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources4.PlaceResult

/**
 * Rows of places (name over address) for the location search and its saved places; a tap reports
 * the row's place.
 */
class LocationItemAdapter(private val context: Context) : RecyclerView.Adapter<LocationItemAdapter.PlaceViewHolder>() {

    /**
     * Stores the caller's list itself, not a copy. Row count and contents are read from it at each
     * bind.
     */
    private var items: List<PlaceResult> = emptyList()
    /**
     * Stays null until a listener is set. Taps on rows before that do nothing.
     */
    private var itemClick: ((PlaceResult) -> Unit)? = null

    class PlaceViewHolder(val row: LinearLayout, val name: TextView, val address: TextView) : RecyclerView.ViewHolder(row)

    fun setItems(list: List<PlaceResult>) {
        items = list
        /**
         * Redraws every row with no diffing, so an unchanged list still rebinds all rows.
         */
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (PlaceResult) -> Unit) {
        itemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val name = TextView(context)
        val address = TextView(context)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Converts 16dp to pixels. For example, at density 2.0 this gives 32px left and right
            // and 16px top and bottom.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            isClickable = true
            addView(name)
            addView(address)
        }
        return PlaceViewHolder(row, name, address)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = items[position]
        // A null name or address shows as an empty line rather than the text "null".
        holder.name.text = place.name.orEmpty()
        holder.address.text = place.address.orEmpty()
        // itemClick is read at tap time, so a listener set after binding still receives taps on
        // rows already shown.
        holder.row.setOnClickListener { itemClick?.invoke(place) }
    }

    override fun getItemCount(): Int = items.size
}
