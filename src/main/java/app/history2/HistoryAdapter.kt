/*
 * Always shows exactly one HeaderViewHolder row. The query and the loading visibility are stored
 * here and pushed into that row on every bind, along with the click listener for its info button.
 */
package app.history2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HistoryAdapter(private val listener:()->Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1


    /**
     * Starts as visible, so the placeholders show until setLoadingVisibility changes this.
     */
    private var loadingVisibility = View.VISIBLE
    private var query:String=""
    fun setQuery(value: String){
        query = value
        // A full refresh re-binds the only row, so the new text appears.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds a HeaderViewHolder.
        val headerViewHolder = holder as HeaderViewHolder
        // The query is passed as the row's amount text.
        headerViewHolder.bind(loadingVisibility,query,listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  HeaderViewHolder.create(parent)

    }

    fun setLoadingVisibility(visible:Int) {
        loadingVisibility = visible
        notifyDataSetChanged()
    }
}
