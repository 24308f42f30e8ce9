/*
 * LinearLayoutManager that attaches a LinearSnapHelper to its RecyclerView once the manager is
 * attached to a window. When scrolling goes idle, it scans the attached children for the one whose
 * center lies nearest the RecyclerView's horizontal center. Horizontal scrolling is passed through
 * only in HORIZONTAL orientation. onAttachedToWindow must run before any scroll callback, because
 * recyclerView is lateinit.
 */
package module.libraries.common.utils.layout_manager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.abs

class SliderLayoutManager : LinearLayoutManager {

    protected constructor() : super(null)

    private lateinit var recyclerView: RecyclerView

    /**
     * Midpoint between the left and right edges, e.g. left 100 and right 500 give 400/2+100 = 300.
     */
    private val computeCenterX : Int
        get() = recyclerView.right.minus(recyclerView.left).div(2).plus(recyclerView.left)

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)

        this.recyclerView = view!!

        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }


    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        // Once scrolling stops, look for the child nearest to the horizontal center
        if (state == RecyclerView.SCROLL_STATE_IDLE) {

            val x = computeCenterX
            // The search starts from the full width, so any child closer than that wins. Because
            // of the strict < check, ties keep the earlier child.
            var minDistanceFromCenterX = recyclerView.width
            val childCount = recyclerView.childCount

            for (i in 0 until childCount) {

                val view = recyclerView.getChildAt(i)
                val childWidth = getDecoratedRight(view) - getDecoratedLeft(view)
                val viewStartX = getDecoratedLeft(view)

                // Child center is its decorated left plus half its width, e.g. left 40 and width
                // 100 give 90.
                val currentDistanceFromCenterX = abs(viewStartX+(childWidth/2) - x)

                if (currentDistanceFromCenterX < minDistanceFromCenterX) {
                    minDistanceFromCenterX = currentDistanceFromCenterX

                    recyclerView.getChildAdapterPosition(view)

                }
            }
        }

    }

    /**
     * Returns the distance consumed, or 0 when the orientation is vertical, which blocks
     * horizontal drags.
     */
    override fun scrollHorizontallyBy(dx : Int, recycler : RecyclerView.Recycler?, state : RecyclerView.State?) : Int {
        return if (orientation == HORIZONTAL) {
            super.scrollHorizontallyBy(dx, recycler, state)
        } else 0
    }



}
