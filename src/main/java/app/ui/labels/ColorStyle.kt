/*
 * Pairs each style object with a color value read from Colors.
 */
package app.ui.labels

import app.resources2.Colors

sealed class ColorStyle(open val color: Int) {
    object MassiveColorStyle : ColorStyle(Colors.carbon_massive)
    object RootColorStyle : ColorStyle(Colors.carbon_root)
}
