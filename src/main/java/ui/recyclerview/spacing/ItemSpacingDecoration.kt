/*
 * Adds uniform spacing for horizontal lists, vertical lists or grids, chosen by displayMode. Each
 * call reads the holder's layout position and the state's item count and passes them to
 * applySpacing. A mode of -1 is resolved from the layout manager on the first call and stored, so
 * later calls reuse it even if the layout manager changes.
 */
package ui.recyclerview.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Uniform padding decoration for RecyclerView items. Last/edge items may receive
 * additional spacing depending on [displayMode].
 */
class ItemSpacingDecoration(
    private val spacing: Int,
    private var displayMode: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.getChildViewHolder(view)
        // Uses the layout position, not the adapter position, so the result follows the current
        // layout during updates.
        val position = adapter.layoutPosition
        val count = state.itemCount

        val layoutManager = parent.layoutManager
        applySpacing(outRect, layoutManager, position, count)
    }

    private fun applySpacing(
        outRect: Rect,
        layoutManager: RecyclerView.LayoutManager?,
        position: Int,
        count: Int
    ) {
        // -1 resolves the mode once from the layout manager
        if (displayMode == -1) {
            // Overwrites the field, so resolution happens only once per decoration instance.
            displayMode = resolveSpanCount(layoutManager)
        }

        // 0: horizontal list, 1: vertical list, 2: grid
        when (displayMode) {
            0 -> {
                outRect.left = spacing
                // Only the last item adds right spacing; every other gap comes from the next
                // item's left.
                outRect.right = if (count - 1 == position) spacing else 0
                outRect.top = spacing
                outRect.bottom = spacing
            }

            1 -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                // Only the last item adds bottom spacing; gaps between items come from each item's
                // top.
                outRect.bottom = if (count - 1 == position) spacing else 0
            }

            2 -> {
                // In grid mode with a non-grid layout manager, no offsets are set.
                if (layoutManager is GridLayoutManager) {
                    val columns = layoutManager.spanCount
                    // Ceiling division: 7 items in 3 columns give 2 full rows plus a remainder, so
                    // 3 rows.
                    val rows = run {
                        val raw = count / columns
                        if (count % columns != 0) raw + 1 else raw
                    }

                    val col = position % columns
                    // With spacing 16 and 3 columns, the first two columns get 16 left and 8
                    // right, and the last gets 8 left and 16 right.
                    outRect.left = if (col == columns - 1) spacing / 2 else spacing
                    outRect.right = if (col == columns - 1) spacing else spacing / 2
                    outRect.top = spacing
                    val row = position / columns
                    // Only the last row adds bottom spacing; with 7 items in 3 columns, position 6
                    // is in row 2 and gets it.
                    outRect.bottom = if (row == rows - 1) spacing else 0
                }
            }
        }
    }

    /**
     * Infers display mode based on the layout manager type.
     */
    private fun resolveSpanCount(layoutManager: RecyclerView.LayoutManager?): Int {
        if (layoutManager is GridLayoutManager) return 2
        // Requires a non-null layout manager; one that cannot scroll horizontally counts as a
        // vertical list.
        return if (!layoutManager!!.canScrollHorizontally()) 1 else 0
    }
}
