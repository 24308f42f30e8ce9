package app.util

/** A missing coordinate becomes 0.0. */
fun nonNullDouble(value: Double?): Double = value ?: 0.0
