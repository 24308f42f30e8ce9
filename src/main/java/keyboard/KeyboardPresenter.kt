package keyboard

/**
 * The text typed on WidgetCustomKeyboard: keys append to it, back removes the last character, and
 * every change is handed to [onKeyPressedListener].
 */
class KeyboardPresenter {
    var onKeyPressedListener: ((String) -> Unit)? = null

    private val input = StringBuilder()
    private var type: KeyboardType = KeyboardType.Numeric

    fun setKeyboardType(type: KeyboardType) {
        this.type = type
    }

    fun setInitialValue(value: String) {
        input.setLength(0)
        input.append(value)
    }

    fun onNumberPressed(number: Int) = change { input.append(number) }

    fun onDoubleZeroPressed() = change { input.append("000") }

    fun onBackPressed() = change { if (input.isNotEmpty()) input.setLength(input.length - 1) }

    /** Empties the text and reports the empty text. */
    fun clear() = change { input.setLength(0) }

    private fun change(edit: () -> Unit) {
        edit()
        onKeyPressedListener?.invoke(input.toString())
    }
}
