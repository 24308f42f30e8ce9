/*
 * Spaces grid items evenly from their adapter position and a fixed span count. With includeEdge,
 * the outer edges get full spacing; without it, spacing appears only between cells. Each column
 * takes a share of the gaps on its left and right, so every cell keeps the same width.
 */
package ui.recyclerview.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration : RecyclerView.ItemDecoration {
    private val spacing: Int
    private val spanCount: Int
    private val includeEdge: Boolean

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) {
        this.spanCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        // Assumes each item fills one span; column is the position within its row.
        val column: Int = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20 and
            // 10/30, giving 30 at each edge and between columns.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            // Only the first row gets top spacing, and every item gets bottom spacing, so each row
            // gap equals spacing.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Same three columns without edges give 0/20, 10/10 and 20/0, so each inner gap is
            // still 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Top spacing from the second row on separates the rows without adding space above the
            // first row.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
