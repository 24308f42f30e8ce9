/*
 * Converts between longs and grouped digit strings. Any failure is reported to CrashReporter, and
 * the result falls back to zero.
 */
package formatting

import app.crash.CrashReporter

object NumberParser {
    // DECIMAL FORMAT TEXT
    fun formatLong(number: Long): String {
        return try {
            createDecimalFormat("#,###").format(number) ?: "0"
        } catch (e: Exception) {
            CrashReporter.report(e)
            "0"
        }
    }

    fun parseIntSafe(number: String): Int {
        return try {
            // Both separators are stripped, so "1.234" and "1,234" both give 1234. Blank input, a
            // non-number or a value beyond Int range gives 0.
            if (number.isBlank()) 0
            else number
                .replace(".", "")
                .replace(",", "")
                .toInt()
        } catch (e: Exception) {
            CrashReporter.report(e)
            0
        }
    }
}
