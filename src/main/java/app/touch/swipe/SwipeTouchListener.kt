package app.touch.swipe

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * A View.OnTouchListener implementation that detects and handles swipe touch gestures.
 *
 * This class is designed for use with any Android View. It calculates the direction of swipe
 * gestures and provides callback handlers for various stages of the swipe:
 * onSwiped, onSwiping, and onClick. The onSwiped callback is triggered when a swipe gesture
 * is completed, the onSwiping callback is triggered during the swipe gesture, and the onClick
 * callback is triggered when a touch event is considered a click (based on duration).
 *
 * @param onSwiped The callback to be executed when a swipe gesture is completed, providing the
 *                 start and end motion events along with its direction.
 * @param onSwiping The callback to be executed during a swipe gesture, providing the start and
 *                  current motion events along with its direction.
 * @param onClick The callback to be executed when a touch event is considered a click.
 */
class SwipeTouchListener constructor(
    private val onSwiped: ((MotionEvent, MotionEvent, SwipeDirection) -> Unit)? = null,
    private val onSwiping: ((MotionEvent, MotionEvent, SwipeDirection) -> Unit)? = null,
    private val onClick: ((View) -> Unit)? = null
) : View.OnTouchListener {

    private lateinit var eventDown: MotionEvent
    private var swiping = false
    private var downTime = 0L

    /**
     * An axis counts only after more than 20 raw pixels of travel, and vertical is checked before
     * horizontal. For example dx=30 with dy=-25 gives TOP.
     */
    private fun detectDirection(
        event1: MotionEvent, event2: MotionEvent
    ): SwipeDirection? {
        val (x1, y1) = event1.rawX to event1.rawY
        val (x2, y2) = event2.rawX to event2.rawY
        var isHorizontalValid = abs(x2 - x1) > 20
        var isVerticalValid = abs(y2 - y1) > 20
        val isToRight = x2 > x1
        val isToLeft = x2 < x1
        val isToTop = y2 < y1
        val isToBottom = y2 > y1
        return if (isVerticalValid && isToTop) {
            SwipeDirection.TOP
        } else if (isVerticalValid && isToBottom) {
            SwipeDirection.BOTTOM
        } else if (isHorizontalValid && isToLeft) {
            SwipeDirection.LEFT
        } else if (isHorizontalValid && isToRight) {
            SwipeDirection.RIGHT
        } else null
    }

    private fun onDown(event: MotionEvent): Boolean {
        if (this::eventDown.isInitialized) {
            eventDown.recycle()
        }
        // The passed event may be reused by the framework, so a copy is kept as the swipe origin;
        // the previous copy is recycled first.
        eventDown = MotionEvent.obtain(event)
        downTime = System.currentTimeMillis()
        swiping = false
        return true
    }

    private fun onMove(event: MotionEvent): Boolean {
        // Fires on every move past the threshold, and once swiping is set the release is not
        // treated as a click.
        detectDirection(eventDown, event)?.also {
            onSwiping?.invoke(eventDown, event, it)
            swiping = true
        }
        return true
    }

    private fun onUp(event: MotionEvent, v: View): Boolean {
        var elapsedTime = System.currentTimeMillis() - downTime
        if (swiping) {
            detectDirection(eventDown, event)?.also {
                swiping = false
                onSwiped?.invoke(eventDown, event, it)
            }
        } else if (elapsedTime <= 500L ) {
            onClick?.invoke(v)
            // Calling performClick keeps accessibility click handling in step with touch clicks.
            v.performClick()
        }
        return true
    }

    /**
     * Returning true on down is needed to receive the later move and up events. Cancel and other
     * actions return false.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean = when {
        event == null -> false
        event.action == MotionEvent.ACTION_DOWN -> onDown(event)
        event.action == MotionEvent.ACTION_MOVE -> onMove(event)
        event.action == MotionEvent.ACTION_UP -> onUp(event, v)
        else -> false
    }

    companion object
}
