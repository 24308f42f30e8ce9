package click

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

private val lastClicks = WeakHashMap<View, Long>()

/**
 * Runs [action] for this view's tap unless the previous accepted tap on it was less than
 * [intervalMs] ago.
 */
fun View.debounceClick(intervalMs: Long, action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = lastClicks[this]
    if (last != null && now - last < intervalMs) return
    lastClicks[this] = now
    action()
}
