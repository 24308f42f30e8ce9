/*
 * Draws a drawable as a separator between RecyclerView items, sized by the drawable's intrinsic
 * width or height. The same orientation drives both steps: getItemOffsets first reserves space
 * after every item except the last, and onDraw then paints the drawable into that space, clipped
 * to the padding. Layout managers that are not LinearLayoutManager are treated as vertical.
 */
package app.recycler.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

open class DividerItemDecoration(private val drawable: Drawable) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition

        // The last adapter position gets no space, so no gap follows the final item.
        if (position == state.itemCount - 1) {
            outRect.setEmpty()
        } else if (getOrientation(parent) == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.set(0, 0, drawable.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A horizontal list gets vertical strips at each child's right edge, and a vertical list
        // gets horizontal strips at each bottom edge.
        when (getOrientation(parent)) {
            RecyclerView.HORIZONTAL ->
                drawVertical(c, parent)
            RecyclerView.VERTICAL ->
                drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        canvas.save()

        val top: Int = view.paddingTop
        val bottom: Int = view.height - view.paddingBottom
        canvas.clipRect(view.paddingLeft, top, view.width - view.paddingRight, bottom)

        // The last attached child is skipped, matching the empty offset of the final item.
        view.children.toList().dropLast(1).forEach { child ->
            val left: Int = view.layoutManager!!.getDecoratedRight(child) + child.translationX.roundToInt()
            val right: Int = left - drawable.intrinsicWidth
            drawable.setBounds(right, top, left, bottom)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, view: RecyclerView) {
        canvas.save()

        val left: Int = view.paddingLeft
        val right: Int = view.width - view.paddingRight
        canvas.clipRect(left, view.paddingTop, right, view.height - view.paddingBottom)

        view.children.toList().dropLast(1).forEach { child ->
            val top: Int = view.layoutManager!!.getDecoratedBottom(child) + child.translationY.roundToInt()
            val bottom: Int = top - drawable.intrinsicHeight
            drawable.setBounds(left, bottom, right, top)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    private fun getOrientation(recyclerView: RecyclerView): Int = (recyclerView.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
}
