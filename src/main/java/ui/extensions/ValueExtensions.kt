/*
 * Defaults for nullable values: null becomes false, 0 or 0L.
 */
package ui.extensions

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L
