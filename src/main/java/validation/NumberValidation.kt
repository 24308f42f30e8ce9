package validation

/** True when the text is a number (digits with an optional decimal part). */
fun String.isValidNumber(): Boolean = toDoubleOrNull() != null

/** True when the text has a character other than a letter or a space (a digit or a symbol). */
fun String.hasSpecialCharacters(): Boolean = any { !it.isLetter() && !it.isWhitespace() }
