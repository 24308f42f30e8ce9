/*
 * Wraps text in a font tag; for example, wrapInColor("Paid", "#FF0000") gives <font
 * color=#FF0000>Paid</font>.
 */
package formatting

object HtmlFormatter {
    fun wrapInColor(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }
}
