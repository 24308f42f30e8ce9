package app.fastadapter.events

import androidx.recyclerview.widget.RecyclerView

/**
 * Callbacks the adapter forwards for a view holder at the given adapter position.
 */
interface ItemAdapterCallbacks {
    /**
     * Every callback gets the holder together with its adapter position at call time.
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    fun onBindViewHolderPayloads(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>)

    fun onViewRecycled(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Decides whether the holder may go back to the pool.
     */
    fun isRecyclable(holder: RecyclerView.ViewHolder, position: Int): Boolean

    fun onUnbindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
