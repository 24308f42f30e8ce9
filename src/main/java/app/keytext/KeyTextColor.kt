package app.keytext

/**
 * Key text colour, given either as a hex string or a resource id.
 */
sealed class KeyTextColor
