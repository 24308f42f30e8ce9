/*
 * Helpers for epoch-millisecond timestamps: comparing two instants by calendar day, formatting one
 * with a pattern, and substituting the current time for zero. compareDates depends on
 * normalizeDate, which formats a timestamp as day/month/year and parses it back, dropping the time
 * of day in the default time zone.
 */
package app.date

import app.crash.CrashReporter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

  fun compareDates(startDate: Long, endDate: Long): DateComparison {
    val normalizedTimestart = normalizeDate(startDate)
    val normalizedTimeEnd = normalizeDate(endDate)
    val compare = normalizedTimestart.compareTo(normalizedTimeEnd)
    // Because both sides are cut to midnight, 09:00 and 23:00 on the same day give DATE_EQUAL, and
    // a later start day gives DATE_AFTER.
    return if (compare > 0) DateComparison.DATE_AFTER
    else if (compare < 0) DateComparison.DATE_BEFORE
    else DateComparison.DATE_EQUAL
  }

  fun normalizeDate(date: Long): Date {
    val format = SimpleDateFormat("dd/MM/yyyy", Locale("in"))
    return format.parse(format.format(date))
  }

  fun formatDate(dateTime: Long?, format: String = "dd MMM yyyy"): String {
    return try {
      val dateFormat = SimpleDateFormat(format, Locale("in"))
      val date = if (dateTime == null) {
        null
      } else {
        Date(dateTime)
      }
      // Any exception while formatting is reported to CrashReporter, and an empty string is
      // returned instead of throwing.
      dateFormat.format(date)
    } catch (ex: ParseException) {
      CrashReporter.instance.report(Exception("Failed to parse DateTime, message: ${ex.message}"))
      ""
    } catch (ex: Exception) {
      CrashReporter.instance.report(ex)
      ""
    }
  }

  /**
   * Zero is treated as "unset" and replaced by the current time. Any other value, including
   * negatives, is returned unchanged.
   */
  fun currentTimeIfZero(date: Long = 0): Long {
    return if (date == 0L) Calendar.getInstance().timeInMillis else date
  }

}
