package keyboard

/**
 * The layouts of WidgetCustomKeyboard; [value] is the typeKeyboard attribute's number.
 */
enum class KeyboardType(val value: Int) {
    Numeric(1),
    Decimal(2),
    Alphabetic(3),
    Symbolic(4),
    Emphasized(5);

    companion object {
        /** Unknown numbers give the numeric keyboard, the attribute's default. */
        fun fromValue(value: Int): KeyboardType = values().firstOrNull { it.value == value } ?: Numeric
    }
}
