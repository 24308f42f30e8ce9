package app.ui.bind

import android.view.View
import android.widget.TextView

/**
 * Sets text, if blank or null, makes it [android.view.View.GONE].
 *
 */
fun View.setTextOrHide(sequence: CharSequence?) {
    // Blank text hides the view too, but the text is still assigned, so a reused view drops its
    // old value.
    visibility = if (sequence.isNullOrBlank()) View.GONE else View.VISIBLE
    (this as? TextView)?.text = sequence
}

fun View.setTextResOrHide(content: Int?) {
    visibility = if (content == null) View.GONE else View.VISIBLE
    if (content != null) (this as? TextView)?.setText(content)
}
