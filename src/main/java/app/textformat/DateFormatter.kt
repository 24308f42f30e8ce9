/*
 * Formats a chat timestamp: a date on the same day as now becomes "Hari ini, " plus the hour and
 * minute, and any other date gets its day, short month, year and time.
 */
package app.textformat

import app.date.DateComparison
import app.date.DateUtils

object DateFormatter {
    fun formatChatTime(date: Long): String {
        val now = DateUtils.currentTimeIfZero()
        val dateComparison = DateUtils.compareDates(
            date,
            now
        )

        return if (dateComparison == DateComparison.DATE_EQUAL) {
            "Hari ini, " + DateUtils.formatDate(date, "HH:mm")
        } else {
            DateUtils.formatDate(
                date,
                "dd MMM yyyy, HH:mm"
            )
        }
    }
}
