/*
 * Text held either as a literal CharSequence or as a string resource id, with one shared empty
 * literal label.
 */
package app.source2

import androidx.annotation.StringRes

sealed class TextLabel {

    data class LabelText(val text: CharSequence) : TextLabel()

    data class LabelRes(@StringRes val textRes: Int) : TextLabel()

    companion object {
        /**
         * One immutable instance is reused by every caller of empty.
         */
        private val EMPTY = LabelText("")
        val empty: LabelText get() = EMPTY
    }
}
