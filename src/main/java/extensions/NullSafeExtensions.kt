package extensions

/** A missing coordinate becomes 0.0. */
fun Double?.nullSafe(): Double = this ?: 0.0
