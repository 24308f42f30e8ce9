package spans

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

/**
 * Wraps a char sequence in one span over its whole length, for bold, colour, a padded image or
 * strikethrough. All variants go through SpanWrapper.wrap.
 */
fun <T : CharacterStyle> CharSequence.applySpans(vararg spans: T): CharSequence {
    // The spread operator passes the vararg array on as separate arguments.
    return SpanWrapper.wrap(this, *spans)
}

fun CharSequence.boldText(): CharSequence {
    return applySpans(StyleSpan(Typeface.BOLD))
}

fun CharSequence.coloredText(color: Int): CharSequence {
    return applySpans(ForegroundColorSpan(color))
}

fun CharSequence.drawableSpan(
    drawable: Drawable,
    paddingLeft: Int = 0,
    paddingRight: Int = 0,
    useTextAlpha: Boolean = false
): CharSequence {
    // PaddedImageSpan is a CharacterStyle through ImageSpan, so it fits the bound. The image
    // replaces the covered characters, so the receiver's text is not drawn.
    return applySpans(PaddedImageSpan(drawable, paddingLeft, paddingRight, useTextAlpha))
}

fun CharSequence.strikethroughText(): CharSequence {
    return applySpans(StrikethroughSpan())
}
