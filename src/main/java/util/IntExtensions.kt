/*
 * Two names for one default: a null Int becomes 0.
 */
package util

fun Int?.nonNull(): Int = this ?: 0

fun Int?.toIntOrZero(): Int = this ?: 0
