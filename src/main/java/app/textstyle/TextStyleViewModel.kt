/*
 * Holds text with its buffer type, and a color label, as state flows; the label comes from
 * matching a hex color against two fixed constants.
 */
package app.textstyle

import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.source2.ColorValue
import kotlinx.coroutines.flow.MutableStateFlow

class TextStyleViewModel : ViewModel() {

    val textStateInternal = MutableStateFlow<Pair<CharSequence?, TextView.BufferType?>>(null to null)
    val messageStateInternal = MutableStateFlow<String?>(null)

    fun setText(text: CharSequence?, bufferType: TextView.BufferType?) {
        textStateInternal.value = text to bufferType
    }

    fun setColor(color: ColorValue.Hex?) {
        messageStateInternal.value = colorName(color)
    }

    companion object {

        val neutralColor = ColorValue.Hex("#19202D")
        val cautionColor = ColorValue.Hex("#FFF0DB")

        /**
         * Matches by equals against the two constants, and null or any other color yields an empty
         * string. A StateFlow skips equal values, so setting a second unmatched color emits
         * nothing new.
         */
        fun colorName(color: ColorValue.Hex?): String = when (color) {
            neutralColor -> "Neutral"
            cautionColor -> "Caution"
            else -> ""
        }
    }
}
