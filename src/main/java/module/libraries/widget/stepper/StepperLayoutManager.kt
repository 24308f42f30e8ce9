package module.libraries.widget.stepper

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.sqrt

class StepperLayoutManager(
	private val context: Context,
	private val scalingEnabled: Boolean,
	private val callback: OnStepSelectedListener?
) : LinearLayoutManager(context) {
	
	private lateinit var recyclerView: RecyclerView
	private val snapHelper = LinearSnapHelper()
	
	init {
		orientation = HORIZONTAL
	}
	
	private fun getRecyclerCenter(): Int {
		val recyclerRight = recyclerView.right
		val recyclerLeft = recyclerView.left
		// This is the center in the list's own coordinates, e.g. left 0 and right 1080 give 540.
		val recyclerCenterFromLeft = (recyclerRight - recyclerLeft) / 2
		return recyclerCenterFromLeft
	}
	
	private fun findClosestChildPosition(): Int {
		var position = -1
		val recyclerCenter = getRecyclerCenter() // Center of the RecyclerView
		// Children farther than the full width from center are never chosen. The result is -1 when
		// no child is attached.
		var minDistance = recyclerView.width // Min Distance to Recycler center
		for (i in 0 until recyclerView.childCount) {
			val child = recyclerView.getChildAt(i)
			val centerChild = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2
			val distance = abs(recyclerCenter - centerChild)
			if (distance < minDistance) {
				minDistance = distance
				position = recyclerView.getChildAdapterPosition(child)
			}
		}
		return position
	}
	
	private fun applyScaleEffect(scaleFactor: Float) {
		if (!scalingEnabled) return
		val midpoint = width / 2f
		val childCount = childCount
		for (i in 0 until childCount) {
			val child = getChildAt(i)
			val childMidpoint = if (child != null) (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f else 0f
			// Scale drops with the square root of distance from center over width. For a child
			// 270px off center in a 1080px list, 1 - sqrt(0.25) * 0.66 gives 0.67.
			val d = 1f.minus(sqrt((abs(midpoint - childMidpoint)) / width).toFloat().times(scaleFactor))
			child?.scaleX = d
			child?.scaleY = d
		}
	}
	
	/*
	* # # # # #
	* ## API ##
	* # # # # #
	*/
	override fun onAttachedToWindow(view: RecyclerView?) {
		super.onAttachedToWindow(view)
		// Assumes a non-null view.
		recyclerView = view!!
		// Snapping settles a child on the center, so the idle pick below lands on that child. One helper per
		// layout manager: a view added back to its window attaches the same list again, which that helper skips.
		snapHelper.attachToRecyclerView(recyclerView)
	}
	
	override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
		super.onLayoutChildren(recycler, state)
		// Scale is recomputed after every layout and every scroll so it tracks child positions.
		applyScaleEffect(0.66f)
	}
	
	override fun onScrollStateChanged(state: Int) {
		super.onScrollStateChanged(state)
		when (state) {
			// Reports only when motion stops, after the snap has settled.
			RecyclerView.SCROLL_STATE_IDLE -> callback?.onStepSelected(findClosestChildPosition())
		}
	}
	
	override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
		return if (orientation == HORIZONTAL) {
			val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
			applyScaleEffect(0.66f)
			scrolled
		} else 0
	}
	
	fun interface OnStepSelectedListener {
		fun onStepSelected(position: Int)
	}
	
}
