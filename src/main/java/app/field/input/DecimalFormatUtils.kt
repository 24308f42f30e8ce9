/*
 * Formats and filters numeric text typed into a field, where the comma is the decimal separator
 * and the dot is the group separator. formatDecimal leaves text alone while a fraction ends in
 * '0', and otherwise reformats it through formatAmount with a DecimalFormat whose symbols are
 * forced to comma and dot. filterDecimalInput judges each typed chunk against the text already in
 * the field, and formatGroupedNumber formats whole numbers.
 */
package app.field.input

import app.textinput.TextChangeEvent
import app.ui.ext.digitsOnly
import app.ui.ext.normalizeWithPrefix
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

private val decimalPattern = Pattern.compile("^[.,0-9]+$")

/**
 * True when the event's end is 1 and the text ends in a comma, or when the text holds more than
 * one comma.
 */
private fun hasExcessCommas(textChanged: TextChangeEvent): Boolean =
    (textChanged.end == 1 && textChanged.text.isNotEmpty() && textChanged.text.last() == ',') ||
        textChanged.text.count { it == ',' } > 1

private fun isUnitPartsValid(unitParts: List<String>): Boolean =
    unitParts.size > 1 && unitParts.last().isNotEmpty() && unitParts.last().last() == '0'

/**
 * The locale's number instance supplies grouping rules, but the separators are overwritten, so the
 * output never uses the locale's own symbols.
 */
private fun createDecimalFormat(locale: Locale, decimalLength: Int): DecimalFormat {
    val symbols = DecimalFormatSymbols(locale).apply {
        decimalSeparator = ','
        groupingSeparator = '.'
    }
    return (NumberFormat.getNumberInstance(locale) as DecimalFormat).apply {
        maximumFractionDigits = decimalLength
        decimalFormatSymbols = symbols
    }
}

private fun formatRawValue(textChanged: TextChangeEvent): String =
    if (hasExcessCommas(textChanged)) textChanged.text.toString().removeSuffix(",")
    else textChanged.text.toString()

/**
 * A clean string ending in ',' (such as "12,") is passed through raw, so the user can go on typing
 * decimals instead of losing the comma.
 */
private fun pickFormattedValue(
    tempValue: Double?, cleanString: String, formatCurrency: DecimalFormat, textChanged: TextChangeEvent
): String = if (tempValue != null && cleanString.last() != ',') formatCurrency.format(tempValue)
else formatRawValue(textChanged)

private fun formatAmount(textChanged: TextChangeEvent, locale: Locale, decimalLength: Int): String {
    // Example: "1.234,5" becomes "1234,5", parses as 1234.5 once the comma turns into a dot, and
    // formats back with comma decimals.
    val cleanString = textChanged.text.replace("""[$.]""".toRegex(), "").replace("\\s+", "")
    val formatCurrency = createDecimalFormat(locale, decimalLength)
    return pickFormattedValue(cleanString.replace(",", ".").toDoubleOrNull(), cleanString, formatCurrency, textChanged)
}

private fun commaRejection(value: String): String? = if (value.count { it == ',' } > 1) "" else null

/**
 * The count plus one exceeds 1 whenever the field already holds a comma, so a second decimal comma
 * is rejected.
 */
private fun commaFilterResult(value: String): String = if (value.count { it == ',' } + 1 > 1) "" else ","

fun hasDotSeparator(value: String): Boolean = value.count { it == '.' } > 0

// Input filter: drops non-numeric input and turns a typed "." into the decimal comma.
fun String.filterDecimalInput(source: CharSequence): CharSequence? = when {
    // `this` is the current field text; a null result means the typed text is not replaced.
    !decimalPattern.matcher(source).matches() -> ""
    source == "." -> commaFilterResult(this)
    else -> commaRejection(this)
}

fun formatGroupedNumber(textChanged: TextChangeEvent, locale: Locale): String {
    // Strips '$', ',', '.' and whitespace, so "1.234" formats as the integer 1234; unparsable text
    // formats as 0.
    val cleanString = textChanged.text.replace("""[$,.]""".toRegex(), "").replace("\\s+".toRegex(), "")
    return NumberFormat.getNumberInstance(locale).format(cleanString.toBigIntegerOrNull() ?: 0)
}

fun formatDecimal(textChanged: TextChangeEvent, locale: Locale, decimalLength: Int?): String {
    val unitParts = textChanged.text.toString().split(",")
    // Keeps "12,50" as typed, since reformatting would drop the trailing zero; a null
    // decimalLength falls back to 8 fraction digits.
    return if (isUnitPartsValid(unitParts)) textChanged.text.toString()
    else formatAmount(textChanged, locale, decimalLength ?: 8)
}

fun formatWithPrefix(textChanged: TextChangeEvent, isShowPrefix: Boolean, prefixText: String): String =
    if (isShowPrefix) textChanged.text.toString().normalizeWithPrefix(prefixText.removePrefix("+"))
    else textChanged.text.toString().digitsOnly()
