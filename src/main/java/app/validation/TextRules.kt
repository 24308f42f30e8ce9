package app.validation

import android.content.Context
import android.util.Patterns
import app.resources3.StringRes
import ui.extensions.TelcoPrefixResolver

/**
 * Text validation rules.
 * They return Boolean, or a String (error message if not valid, empty otherwise).
 */

// ====================== Common text check ======================
private val unicodeTypes = arrayOf(
    Character.SURROGATE.toInt(),
    Character.NON_SPACING_MARK.toInt() ,
    Character.OTHER_SYMBOL.toInt()
)


/**
 * check if text has a digit or a special symbol
 */
fun Context.hasSpecialSymbol(text: String): Boolean {
    for (i in 0 until text.length) {
        // Digits count as special symbols here, unlike hasSymbol, whose list has no digits. Empty
        // text returns false.
        if ("0123456789\u00a4\u25aa\ufe0e\u2606\u2713\u2122\u00ae\u00a9%\u00a2\u221a\u03c0\u00f7\u00d7\u00b6\u2206~!@#\$%^&*()_+=-`|}{[]';?><,./'\"\\:\u20ac\u00a3\u00a5\u20a9\u00b0\u2022\u25cb\u25cf\u25a1\u25a0\u2664\u2661\u25c7\u2667\u00bf\u00a1\u300b\u300a".contains(text[i])) {
            return true
        }
    }
    return false
}

/**
 * check if text has other symbols
 */
fun Context.containsOtherSymbol(text: String): Boolean {
    for (i in 0 until text.length) {
        val builder = StringBuilder()
        // Builds the symbol list without digits and ";:,._-", so those characters are allowed.
        // "a.b" gives false, "a!b" gives true.
        for (j in 0 until "0123456789\u00a4\u25aa\ufe0e\u2606\u2713\u2122\u00ae\u00a9%\u00a2\u221a\u03c0\u00f7\u00d7\u00b6\u2206~!@#\$%^&*()_+=-`|}{[]';?><,./'\"\\:\u20ac\u00a3\u00a5\u20a9\u00b0\u2022\u25cb\u25cf\u25a1\u25a0\u2664\u2661\u25c7\u2667\u00bf\u00a1\u300b\u300a".length) {
            val ch = "0123456789\u00a4\u25aa\ufe0e\u2606\u2713\u2122\u00ae\u00a9%\u00a2\u221a\u03c0\u00f7\u00d7\u00b6\u2206~!@#\$%^&*()_+=-`|}{[]';?><,./'\"\\:\u20ac\u00a3\u00a5\u20a9\u00b0\u2022\u25cb\u25cf\u25a1\u25a0\u2664\u2661\u25c7\u2667\u00bf\u00a1\u300b\u300a"[j]
            if (!"0123456789;:,._-".contains(ch)) {
                builder.append(ch)
            }
        }
        val extended = builder.toString()
        if (extended.contains(text[i])) {
            return true
        }
    }
    return false
}

/**
 * check if text has invalid unicode characters
 */
fun Context.hasBlockedCharType(text: String): Boolean {
    for (i in 0 until text.length) {
        // Characters outside the basic plane arrive as surrogate halves, so any of them is blocked
        // by the SURROGATE type.
        if (Character.getType(text[i]) in unicodeTypes ){
            return true
        }
    }
    return false
}

/**
 * check if text length is too long.
 */
fun Context.isOverLength(text: String): Boolean {
    // Ten characters are allowed; eleven are over length.
    return text.length > 10
}

// ====================== Symbols & Patterns ======================

/**
 * check if text has special symbol
 */
fun hasSymbol(text: String): Boolean {
    for (i in 0 until text.length) {
        if ("\u00a4\u25aa\ufe0e\u2606\u2713\u2122\u00ae\u00a9%\u00a2\u221a\u03c0\u00f7\u00d7\u00b6\u2206~!@#\$%^&*()_+=-`|}{[]';?><,./'\"\\:\u20ac\u00a3\u00a5\u20a9\u00b0\u2022\u25cb\u25cf\u25a1\u25a0\u2664\u2661\u25c7\u2667\u00bf\u00a1\u300b\u300a".contains(text[i])) {
            return true
        }
    }
    return false
}

/**
 * check if text has a digit character
 */
fun hasDigit(text: String): Boolean {
    for (i in 0 until text.length) {
        // Only ASCII digits count, unlike Character.isDigit in InputValidator.filterDigits.
        if ("0123456789".contains(text[i])) {
            return true
        }
    }
    return false
}

/**
 * check if text has uppercase character
 */
fun hasUpperCase(charSequence: CharSequence): Boolean {
    for (i in charSequence.indices) {
        // Char.isUpperCase is Unicode-aware, so non-ASCII capitals also count.
        if (charSequence[i].isUpperCase()) {
            return true
        }
    }
    return false
}

/**
 * check if text is formatted as email
 */
fun Context.isValidEmail(email: String): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(email).matches()

// ====================== Specific Rules ======================

/**
 * check if text is empty
 */
fun Context.isEmpty(text: String): Boolean = text.isEmpty()

/**
 * check if text length is more than 3 characters
 */
fun Context.isLongerThanThree(text: String): Boolean = text.length > 3

/**
 * check if text length is at least 3 characters
 */
fun Context.isAtLeastThree(text: String): Boolean = text.length >= 3

/**
 * check if text length is at least 5 characters
 */
fun Context.isAtLeastFive(text: String): Boolean = text.length >= 5

/**
 * check if text has minimum number of characters
 */
fun Context.hasMinLength(text: String, minLength: Int): Boolean =
    text.length >= minLength

/**
 * check if text exactly has 5 characters
 */
fun Context.isExactlyFive(text: String): Boolean = text.length == 5


/**
 * validate phone number: length and operator prefix ("62" is replaced by "0" when the number starts with it).
 * return error string if invalid, empty string if valid
 */
fun Context.validatePhoneNumber(text: String): String {
    return when {
        // The empty check comes first so empty input gets the not-filled message rather than the
        // length error.
        text.isEmpty() -> getString(StringRes.mila_common_alert_msg_textfield_not_filled)
        text.length < 9 -> getString(StringRes.mila_common_alert_msg_phone_number_error)
        else -> {
            // "6281234567" becomes "081234567" with prefix "0812". Nine or more characters still
            // leave at least five after replacement, so substring(0, 4) cannot run out of range.
            val normalized = if (text.startsWith("62")) text.replaceFirst("62", "0") else text
            val prefix = normalized.substring(0, 4)
            val operator = TelcoPrefixResolver.resolveOperator(prefix)
            // A null result from the resolver means the prefix is not recognised, so the number is
            // rejected.
            if (operator == null) getString(StringRes.mila_common_alert_msg_phone_number_wrong) else ""
        }
    }
}
