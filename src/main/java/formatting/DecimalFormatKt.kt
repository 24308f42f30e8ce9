/*
 * Builds a DecimalFormat for the Indonesian locale with the given pattern, so the separators
 * follow that locale; for example, "#,###" formats 1234567 as 1.234.567.
 */
package formatting

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

// DECIMAL FORMAT UTILS FUNCTION
fun createDecimalFormat(pattern: String): DecimalFormat {
    val locale = Locale("in", "ID")
    return (NumberFormat.getNumberInstance(locale) as DecimalFormat).apply {
        applyPattern(pattern)
    }
}
