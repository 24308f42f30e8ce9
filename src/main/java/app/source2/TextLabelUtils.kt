/*
 * Helpers that format, test and show a TextLabel; bindLabel combines isNotEmpty and setLabel so a
 * view with a null or empty label is hidden and its text is still reset.
 */
package app.source2

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * Literal text is used as the format pattern in the default locale, while resource labels are
 * resolved and formatted by Context.getString; for example, "%s items" with "3" gives "3 items".
 */
fun TextLabel.format2(context: Context, vararg formatArgs: String): String {
    return when (this) {
        is TextLabel.LabelText -> String.format(text.toString(), *formatArgs)
        is TextLabel.LabelRes -> context.getString(textRes, *formatArgs)
    }
}

fun TextLabel.isNotEmpty(): Boolean {
    // A resource label counts as non-empty for any positive id, without resolving the string it
    // points to.
    return when (this) {
        is TextLabel.LabelText -> text.isNotEmpty()
        is TextLabel.LabelRes -> textRes > 0
    }
}

fun AppCompatTextView.setLabel(valueLabel: TextLabel) {
    when (valueLabel) {
        is TextLabel.LabelText -> text = valueLabel.text
        is TextLabel.LabelRes -> setText(valueLabel.textRes)
    }
}

fun AppCompatTextView.bindLabel(value: TextLabel?) {
    this.isVisible = value != null && value.isNotEmpty()
    // Null falls back to the shared empty label, so old text is cleared even when the view is
    // hidden.
    this.setLabel(value ?: TextLabel.empty)
}
