/*
 * A key text color is either an Int value or a String value.
 */
package app.keytext

sealed class KeyTextColor {
    data class KeyTextColorRes(val color: Int) : KeyTextColor()

    data class KeyTextColorHex(val color: String) : KeyTextColor()
}
