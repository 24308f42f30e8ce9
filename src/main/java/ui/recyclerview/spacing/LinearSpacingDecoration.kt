/*
 * Gives each list item fixed side spacing and vertical spacing from its layout position and the
 * state's item count. Top spacing is an all-or-nothing option, and the bottom gap is left off the
 * last item so the list ends flush.
 */
package ui.recyclerview.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration constructor(
    private val leftRightSpacing: Int,
    private val topBottomSpacing: Int,
    private val withTopSpacing: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val viewHolder = parent.getChildViewHolder(view)
        val position = viewHolder.layoutPosition
        val count = state.itemCount
        applyOffsets(outRect, position, count)
    }

    private fun applyOffsets(
        outRect: Rect,
        position: Int,
        count: Int
    ) {
        outRect.right = leftRightSpacing
        outRect.left = leftRightSpacing
        // With withTopSpacing on, every item gets a top gap, so gaps between items become top plus
        // bottom.
        outRect.top = if (withTopSpacing) topBottomSpacing else 0
        // With 3 items, positions 0 and 1 get the bottom gap and position 2 gets 0.
        outRect.bottom = if (count - 1 != position) topBottomSpacing else 0
    }
}
