/*
 * Replace a null Int, Boolean or Double with 0, false or 0.0.
 */
package app.extensions

fun intOrDefault(value: Int?): Int = value ?: 0

fun boolOrDefault(value: Boolean?): Boolean = value ?: false
fun Double?.orZero(): Double = this ?: 0.0
