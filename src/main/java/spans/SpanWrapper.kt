package spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Copies a char sequence into a SpannableStringBuilder with the given spans covering all of it.
 * The spans are first added as zero-length marks, then the text is appended. Each span is then
 * reset to span the full length, or removed if the text is empty.
 */
object SpanWrapper {
    fun wrap(cs: CharSequence, vararg spans: Any): CharSequence {
        val ssb = SpannableStringBuilder()

        attachEmptySpans(ssb, spans)
        // Appending also copies any spans already on cs.
        ssb.append(cs)
        setSpansOrRemove(ssb, spans)

        return ssb
    }

    private fun setSpansOrRemove(cs: Spannable, spans: Array<out Any>) {
        val len = cs.length

        // For empty text each span is removed, leaving no zero-length span behind.
        spans.forEach { span ->
            if (len > 0) {
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
                cs.setSpan(span, 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                cs.removeSpan(span)
            }
        }
    }

    private fun attachEmptySpans(cs: Spannable, spans: Array<out Any>) {
        spans.forEach { span ->
            cs.setSpan(span, 0, 0, Spanned.SPAN_MARK_MARK)
        }
    }
}
