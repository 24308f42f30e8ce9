package app.source2

import androidx.annotation.StringRes

sealed class TextLabel {

    data class Label(val text: CharSequence) : TextLabel()

    data class LabelRes(@StringRes val text: Int) : TextLabel()

    companion object {
        /**
         * One shared instance, returned by every read of empty.
         */
        private val EMPTY = Label("")
        val empty: Label get() = EMPTY
    }
}
