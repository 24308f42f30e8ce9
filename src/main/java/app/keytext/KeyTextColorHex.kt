package app.keytext

/**
 * Holds the colour as a string; no format check happens here.
 */
data class KeyTextColorHex(val color: String) : KeyTextColor()
