package app.keytext

/**
 * Holds the colour as an Int, with no range check here.
 */
data class KeyTextColorRes(val color: Int) : KeyTextColor()
