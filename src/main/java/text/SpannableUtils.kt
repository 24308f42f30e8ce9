package text

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat

/** Builders of the styled texts the widgets and form rows show. */
object SpannableUtils {

    /** The text with the drawable drawn over all of it. */
    fun createImageSpannable(text: CharSequence, drawable: Drawable): SpannableString =
        SpannableString(text).apply { setSpan(ImageSpan(drawable), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** The HTML markup of the text as a styled text. */
    fun toSpannedText(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun withColor(text: CharSequence, color: Int): SpannableString =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun withStyle(text: CharSequence, style: Int = Typeface.BOLD): SpannableString =
        SpannableString(text).apply { setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/** The first letters of the first two words, upper-cased: "budi santoso" gives "BS". */
fun String.toInitials(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
