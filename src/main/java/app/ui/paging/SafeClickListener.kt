/*
 * Drops clicks that arrive within defaultInterval milliseconds of the last accepted click and
 * passes accepted ones to the callback.
 */
package app.ui.paging

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val defaultInterval: Int,
    private val onSafeCLick: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Rejected clicks don't update lastClickTime, so the window always counts from the last
        // accepted click.
        if (SystemClock.elapsedRealtime() - lastClickTime < defaultInterval) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
