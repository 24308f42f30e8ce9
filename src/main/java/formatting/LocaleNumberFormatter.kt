/*
 * Formats an amount with Indonesian digit grouping, so 1500000 becomes "1.500.000". A null amount
 * gives an empty string. A NumberFormatException is reported, and the plain toString value is
 * returned instead.
 */
package formatting

import app.crash.CrashReporter
import java.text.NumberFormat
import java.util.Locale

object LocaleNumberFormatter {
    // FORMAT TEXT
    fun formatAmount(amount: Long?): String {
        return try {
            val locale = Locale("in", "ID")
            amount?.let { NumberFormat.getNumberInstance(locale).format(it) } ?: ""
        } catch (e: NumberFormatException) {
            CrashReporter.report(e)
            amount.toString()
        }
    }
}
