/*
 * Horizontal step indicator built on RecyclerView. When a scroll settles, StepperLayoutManager
 * reports the child nearest the center to onStepSelected, which marks step states, refreshes the
 * adapter and calls the listener given to setSteps. stepIndex is the shared position: nextStep,
 * previousStep, getNextPage, getPreviousPage and item clicks move it, and scrollToStep scrolls to
 * it.
 */
package module.libraries.widget.stepper

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.dpToPxInt
import ui.stepper.StepListener
import ui.stepper.Step
import ui.stepper.StepState
import ui.stepper.StepperAdapter

class WidgetStepper(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs),
	StepperLayoutManager.OnStepSelectedListener {
	
	/*
	* # # # # # # # # #
	* ## Initializer ##
	* # # # # # # # # #
	*/
	private var stepIndex = 0
	private var stepListener: ((Int) -> Unit)? = null
	
	private var steps: ArrayList<Step> = ArrayList()
	private val stepperAdapter = StepperAdapter(context)
	private val stepperLayoutManager = StepperLayoutManager(context, false, this@WidgetStepper)
	
	private var scrollingEnabled = true
	
	/**
	 * Half the screen width minus 40.dp on each side lets the first and last items reach the
	 * middle; with a 1080 px screen and 40.dp as 110 px, each side gets 430 px.
	 */
	private fun applyCenterPadding() = context.run {
		(screenWidth / 2).minus(40.dp).apply {
			setPadding(this, 0, this, 0)
		}
	}
	
	private val Context.screenWidth
		get(): Int {
			return DisplayMetrics()
				.apply {
					(getSystemService(Context.WINDOW_SERVICE) as WindowManager)
						.defaultDisplay
						.getMetrics(this)
				}
				.widthPixels
		}
	
	private fun setupAdapter() {
		stepperAdapter.setOnStepClickListener { position ->
			scrollToPosition(position)
			currentStep = position
		}
		setAdapter(stepperAdapter)
	}
	
	private val Int.dp get() = dpToPxInt(context)
	
	/*
	* # # # # #
	* ## API ##
	* # # # # #
	*/
	fun scrollToStep(index: Int) {
		// Out-of-range indexes are ignored; the scroll itself is posted to run later on the UI
		// thread.
		if (index >= 0 && index < steps.size) {
			post {
				applyStep(index)
			}
		}
	}
	
	private fun applyStep(index: Int) {
		stepIndex = index
		scrollToPosition(index)
	}
	
	fun nextStep(callback: () -> StepListener.ActiveStepListener) {
		val nextIndex = stepIndex.plus(1)
		// Example with 3 steps: from index 1 the index becomes 2 and onActiveIndex(2) is called;
		// from index 2 it stays 2 and onReset is called.
		when {
			nextIndex < steps.size -> {
				stepIndex++
				callback().onActiveIndex(stepIndex)
			}
			
			nextIndex == steps.size -> {
				stepIndex = steps.size - 1
				callback().onReset()
			}
		}
		scrollToStep(stepIndex)
	}
	
	fun previousStep(callback: () -> StepListener.SelectStepListener) {
		val previousIndex = stepIndex.minus(1)
		when {
			previousIndex >= 0 -> {
				stepIndex--
				callback().onSelectIndex(stepIndex)
			}
			
			previousIndex < 0 -> {
				stepIndex = 0
				callback().onReset()
			}
		}
		scrollToStep(stepIndex)
	}
	
	fun setSteps(steps: List<Step>, scrollingEnabled: Boolean, stepListener: ((Int) -> Unit)?) {
		// An empty list changes nothing but the listener; otherwise the steps go into both lists,
		// the first step in this view's list is marked Completed, and the list returns to the
		// start.
		steps.takeIf { it.isNotEmpty() }?.apply {
			this@WidgetStepper.scrollingEnabled = scrollingEnabled
			
			this@WidgetStepper.steps.apply {
				addAll(steps)
				
				this[0].state = StepState.Completed
				
				stepperAdapter.apply {
					setClickEnabled(scrollingEnabled)
					getSteps().addAll(steps)
					notifyDataSetChanged()
				}
				
				scrollToPosition(0)
			}
		}
		
		this@WidgetStepper.stepListener = stepListener
	}
	
	override fun onStepSelected(index: Int) {
		stepIndex = index
		
		// Example with index 2 of 5: steps 0 and 1 become Active, 3 and 4 Pending, and step 2
		// Completed, the only branch that calls the listener; with -1 every step becomes Pending.
		stepperAdapter.getSteps().forEachIndexed { i, it ->
			when (i) {
				in (0..index.dec()) -> it.state = StepState.Active
				
				in (index.inc()..stepperAdapter.getSteps().size) -> it.state = StepState.Pending
				
				else -> {
					it.state = StepState.Completed
					
					stepListener?.invoke(stepIndex)
				}
			}
		}
		
		stepperAdapter.notifyDataSetChanged()
	}
	
	var currentStep: Int
		get() = stepIndex
		set(value) {
			stepIndex = value
		}
	
	fun getNextPage(): Int {
		when {
			// Wraps from the last step back to 0, unlike nextStep, which stays on the last step.
			stepIndex.plus(1) < steps.size -> stepIndex++
			
			stepIndex.plus(1) == steps.size -> stepIndex = 0
		}
		
		return stepIndex
	}
	
	fun getPreviousPage(): Int {
		when {
			stepIndex.minus(1) >= 0 -> stepIndex--
			
			stepIndex.minus(1) < 0 -> stepIndex = 0
		}
		
		return stepIndex
	}
	
	override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
		return if (scrollingEnabled) {
			super.onInterceptTouchEvent(e)
		} else {
			// With scrolling disabled, touches are intercepted only during a drag already under
			// way.
			scrollState == SCROLL_STATE_DRAGGING
		}
	}
	
	override fun onTouchEvent(e: MotionEvent?): Boolean {
		return scrollingEnabled && super.onTouchEvent(e)
	}
	
	companion object {}
	
	init {
		setClipToPadding(false)
		
		applyCenterPadding()
		
		setupAdapter()
		
		setLayoutManager(stepperLayoutManager)
		
		steps.clear()
	}
	
}
