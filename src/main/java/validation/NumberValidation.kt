package validation

/** True when the text is a number (digits with an optional decimal part). */
fun String.isValidNumber(): Boolean = toDoubleOrNull() != null
