/*
 * Turns touches on a view into onboarding navigation. Pressing down calls onHold. A release within
 * 500 ms is a tap: it goes back in the left quarter of the screen and forward elsewhere. A longer
 * press calls onUnHold.
 */
package onboarding

import android.view.MotionEvent
import android.view.View
import app.ui.helpers.getScreenWidth

internal class OnboardingTouchListener(
    private val nextAction: () -> Unit,
    private val prevAction: () -> Unit,
    private val onHold: () -> Unit,
    private val onUnHold: () -> Unit
) : View.OnTouchListener {
    /**
     * Time of the last ACTION_DOWN in milliseconds, read on release.
     */
    private var downTime = 0L

    private fun handleDown() {
        onHold()
        downTime = System.currentTimeMillis()
    }

    private fun handleUp(view: View, event: MotionEvent, onClick: () -> Unit) {
        val screenWidth = getScreenWidth(view.context)
        // Example: rawX 200 on a 1080-pixel-wide screen gives about 0.19, at most 0.25, so a tap
        // there goes to the previous item.
        val xFraction: Float = event.rawX / screenWidth
        val isClick = (System.currentTimeMillis() - downTime) <= 500
        when {
            isClick && xFraction <= 0.25 -> {
                onClick()
                prevAction()
            }

            isClick -> {
                onClick()
                nextAction()
            }

            else -> {
                onUnHold()
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> handleDown()
            MotionEvent.ACTION_UP -> handleUp(v, event) { v.performClick() }
        }
        // Returning true consumes every event, so this listener keeps getting the later events of
        // the gesture.
        return true
    }
}
