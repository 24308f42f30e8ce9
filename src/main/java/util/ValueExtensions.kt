/*
 * Several names for the same defaults: a null Boolean becomes false, and a null Int becomes 0.
 */
package util

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.orDefault(): Int = this ?: 0

fun Int?.nonNullInt(): Int = this ?: 0

fun Int?.toSafeInt(): Int = this ?: 0

fun Boolean?.toSafeBoolean(): Boolean = this ?: false

fun Boolean?.orDefault(): Boolean = this ?: false
