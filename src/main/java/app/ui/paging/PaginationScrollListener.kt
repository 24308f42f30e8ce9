/*
 * Requests the next page when a scrolled list nears its end. On each scroll it reads the visible
 * child count, the total item count and the first visible position. While loading, it waits until
 * the total grows past the last recorded total, then re-arms. Once armed and within two items of
 * the end, it increments the page, calls onLoadMore and marks itself loading again.
 */
package app.ui.paging

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(
    linearLayoutManager: LinearLayoutManager,
    private val pageListener: OnLoadMoreListener
) : RecyclerView.OnScrollListener() {
    private var linearLayoutManager: LinearLayoutManager? = linearLayoutManager
    private var previousTotal = 0
    private var loading = true
    private val visibleThreshold = 2
    private var currentPage = 1
    private var gridLayoutManager: GridLayoutManager? = null
    private var firstVisibleItemPosition: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    /**
     * Re-arms the wait for fresh items from zero; currentPage is left unchanged.
     */
    fun reset() {
        this.loading = true
        this.previousTotal = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = (linearLayoutManager ?: gridLayoutManager)?.itemCount!!
        firstVisibleItemPosition =
            (linearLayoutManager ?: gridLayoutManager)?.findFirstVisibleItemPosition()!!

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Example: with 20 items, 5 visible and the first visible at position 13, 20-5=15 is <=
        // 13+2, so page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount)
            <= (firstVisibleItemPosition + visibleThreshold)
        ) {
            currentPage++
            pageListener.onLoadMore(currentPage)
            loading = true
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore(page: Int)
    }
}
