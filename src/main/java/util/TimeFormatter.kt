/*
 * Formats countdown time as mm:ss.
 */
package util

import java.util.Locale

object TimeFormatter {

    /** Remaining milliseconds as mm:ss, e.g. 90000 -> "01:30". */
    fun format(millis: Long): String {
        // Rounds up to whole seconds, so 1 ms left shows 00:01.
        val seconds = (millis + 999) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
