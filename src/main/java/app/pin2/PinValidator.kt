/*
 * Checks PINs and watches a PinView so that each fully entered PIN is validated and passed to a
 * callback. When the text length reaches the view's item count, the watcher copies the text to a
 * char array and runs validate. Validation can reject PINs whose characters are all equal or all
 * step by one, up or down. The watcher emits BlankPinResult when the length is exactly one.
 */
package app.pin2

import android.text.Editable
import android.text.TextWatcher
import com.chaos.view.PinView

object PinValidator {

    /**
     * Compares each adjacent pair. Examples: "1111" counts as a repeat, "1234" as ascending,
     * "4321" as descending, and "1243" as none of these. With zero or one character there are no
     * pairs, all() returns true, and the method returns true.
     */
    private fun CharArray.hasRepeatOrSequence(): Boolean {
        val result = toList().zipWithNext { char, nextChar ->
            Triple(char == nextChar, nextChar == char + 1, nextChar == char - 1)
        }

        val repeat = result.all { it.first }
        val ascending = result.all { it.second }
        val descending = result.all { it.third }

        return repeat || ascending || descending
    }

    /**
     * A method to check if a pin has a repeat or a sequence char
     */
    fun validate(
        pin: CharArray,
        hasPatternCheck: Boolean
    ): PinResult {
        return when {
            // When hasPatternCheck is false, every PIN is accepted.
            hasPatternCheck && pin.hasRepeatOrSequence() -> PinResult.RejectedPinResult(
                pin,
                Exception("Not Match")
            )
            else -> PinResult.AcceptedPinResult(pin)
        }
    }

    /**
     * An extension to easily add watcher to a PinView
     */
    fun addWatcher(
        pin: PinView,
        secure: Boolean,
        listener: (PinResult) -> Unit
    ) {
        // The secure flag becomes the watcher's hasPatternCheck, so it turns the pattern check on
        // or off.
        pin.addTextChangedListener(
            PinTextWatcher(
                pin,
                listener,
                secure
            )
        )
    }

    private class PinTextWatcher(
        private val view: PinView,
        private val onResult: (PinResult) -> Unit,
        private val hasPatternCheck: Boolean
    ) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            when {
                // Validation runs only at full length. Lengths other than full or one emit
                // nothing.
                editable.length == view.itemCount -> {
                    val pin = editable.toCharArray()
                    val result = validate(pin, hasPatternCheck)
                    onResult(result)
                }
                editable.length == 1 -> onResult(PinResult.BlankPinResult)
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * An extension to easily create char array from Editable
     */
    fun Editable.toCharArray(): CharArray {
        // Copies the whole Editable into a new array of the same length.
        val bufferCharArray = CharArray(length)
        getChars(0, length, bufferCharArray, 0)
        return bufferCharArray
    }

    /**
     * Sealed class for validation result
     */
    sealed class PinResult {
        object BlankPinResult : PinResult()
        /**
         * The exception is private, so holders of this result can read only the PIN.
         */
        class RejectedPinResult(val pin: CharArray, private val exception: Exception) : PinResult()
        class AcceptedPinResult(val pin: CharArray) : PinResult()
    }
}
