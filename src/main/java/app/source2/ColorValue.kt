/*
 * Two ways to name a color: an Android color resource id or a hex string.
 */
package app.source2

sealed class ColorValue {
    data class ColorRes(@androidx.annotation.ColorRes val color: Int) : ColorValue()

    data class Hex(val color: String) : ColorValue()
}
