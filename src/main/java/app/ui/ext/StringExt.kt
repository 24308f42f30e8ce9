/*
 * Strips non-digits, then removes one leading zero or, failing that, a two-character prefix.
 */
package app.ui.ext

/**
 * For example, "+44 12" with prefix "44" gives "4412", which then becomes "12".
 */
fun String.normalizeWithPrefix(prefix: String) = digitsOnly().run {
    when {
        take(1) == "0" -> removePrefix("0")
        take(2) == prefix -> removePrefix(prefix)
        else -> this
    }
}

fun String.digitsOnly() = replace(Regex("[^0-9]"), "")
