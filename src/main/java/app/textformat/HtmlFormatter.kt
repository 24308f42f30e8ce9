/*
 * Turns an HTML string into a `Spanned`, passing the compact-mode flag on API 24 (N) and above and
 * using the one-argument parser below that level.
 */
package app.textformat

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlFormatter {
    fun toSpanned(content: String): Spanned {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            Html.fromHtml(content)
        }
    }
}
