/*
 * Keeps a calculator's input text as observable state and rebuilds it after each edit. The edit
 * methods write to input, and digit edits and deletions are regrouped by stripping separators,
 * splitting the text into tokens and formatting each numeric token. appendNumber also checks the
 * parsed value against the optional bounds and publishes the result through minSatisfied and
 * maxSatisfied.
 */
package calculator

import app.calc.Operator
import ui.extensions.evaluateFormula
import ui.extensions.orFalse
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class Calculator(locale: Locale = Locale("in", "ID")) {
    private val decimalFormat by lazy { NumberFormat.getInstance(locale) as DecimalFormat }
    private val groupingSeparator by lazy { decimalFormat.decimalFormatSymbols.groupingSeparator }
    val input = MutableStateFlow("")
    val minSatisfied = MutableStateFlow(false)
    val maxSatisfied = MutableStateFlow(false)
    var minimum: BigDecimal? = null
    var maximum: BigDecimal? = null

    /**
     * Empty text gives null without evaluating; otherwise grouping separators are removed first so
     * that evaluateFormula receives ungrouped digits.
     */
    private fun parseFormula(formula: String): BigDecimal? =
        if (formula.isNotEmpty()) {
            stripGroupingSeparators(formula)
                .evaluateFormula()
        } else {
            null
        }

    private fun stripGroupingSeparators(formula: String) =
        formula.replace(groupingSeparator.toString(), "")

    /**
     * With '.' as the separator, "1234+5" is split into "1234", "+" and "5" and rejoined as
     * "1.234+5"; non-numeric tokens pass through unchanged.
     */
    private fun formatWithGrouping(formula: String): String =
        stripGroupingSeparators(formula).tokenized()
            .joinToString("") { it.asFormattedNumber() ?: it }

    private fun String.asFormattedNumber(): String? =
        toBigDecimalOrNull()?.let { decimalFormat.format(it) }

    private fun String.endsWithDigit() = lastOrNull()?.isDigit().orFalse()

    /**
     * A null value is checked as zero, and a bound left null keeps its flag false; appendNumber
     * drops the new digits whenever either flag ends up true.
     */
    private fun validateRange(value: BigDecimal?): Boolean {
        val v = value ?: BigDecimal.ZERO
        minSatisfied.value = minimum?.let { v >= it }.orFalse()
        maxSatisfied.value = maximum?.let { v <= it }.orFalse()
        return minSatisfied.value || maxSatisfied.value
    }

    // Splits into numbers and the single characters between them, keeping every character
    private fun String.tokenized(): List<String> =
        Regex("(?<=( |[^0-9._,]|,|\\(|\\)))|(?=( |[^0-9._,]|,|\\(|\\)))").split(this, 0)

    fun appendNumber(numbers: String) {
        // Input that is empty or only zeros is replaced rather than extended, so "0" followed by
        // "5" gives "5", not "05".
        val validNumbers = input.value.all { it == '0' }.let { positive ->
            if (positive) {
                numbers
            } else {
                input.value + numbers
            }
        }
        val parsedNumbers = parseFormula(validNumbers)
        if (validateRange(parsedNumbers)) return
        input.value = formatWithGrouping(validNumbers)
    }

    fun appendOperator(operator: Operator) {
        if (input.value.isEmpty()) return

        // A trailing non-digit is treated as an operator and swapped out, so "12+" followed by "-"
        // gives "12-".
        val lastNumberOrOperator = if (input.value.endsWithDigit()) {
            input.value
        } else {
            input.value.dropLast(1)
        }

        input.value = lastNumberOrOperator + operator.symbol
    }

    fun clear() {
        input.value = ""
    }

    fun deleteLastChar() {
        if (input.value.isNotEmpty()) {
            // The remaining text is regrouped after the drop, e.g. "1.234" becomes "1.23", which
            // strips to "123".
            input.value = formatWithGrouping(input.value.dropLast(1))
        }
    }

    fun evaluate() = parseFormula(input.value)
}
