/*
 * Parses by recursive descent over the one cursor pos. sum joins products with '+' and '-',
 * product joins factors with '*' and '/', and factor reads a number, a unary minus or a
 * parenthesized sum. Each failure is thrown as IllegalStateException or ArithmeticException, and
 * parse turns it into null.
 */
package ui.extensions

import java.math.BigDecimal
import java.math.MathContext

/**
 * Evaluates a calculator formula (numbers with '+', '-', '*', '/', '*'/'/' before '+'/'-', a ','
 * or '.' as decimal separator, optional parentheses). Returns null for an empty or malformed
 * formula (e.g. one ending in an operator) and for a division by zero.
 */
fun String.evaluateFormula(): BigDecimal? = FormulaParser(replace(" ", "")).parse()

private class FormulaParser(private val text: String) {
    private var pos = 0

    fun parse(): BigDecimal? = try {
        val value = sum()
        // Leftover text, as in "2)", means a malformed formula. Stripping zeros can leave a
        // negative scale (100 becomes 1E+2), so the scale is reset to 0 and the result prints as
        // 100.
        if (pos == text.length) value.stripTrailingZeros().let { if (it.scale() < 0) it.setScale(0) else it } else null
    } catch (e: ArithmeticException) {
        null
    } catch (e: IllegalStateException) {
        null
    }

    private fun sum(): BigDecimal {
        var value = product()
        while (pos < text.length && (text[pos] == '+' || text[pos] == '-')) {
            val op = text[pos++]
            val right = product()
            value = if (op == '+') value.add(right) else value.subtract(right)
        }
        return value
    }

    private fun product(): BigDecimal {
        var value = factor()
        while (pos < text.length && (text[pos] == '*' || text[pos] == '/')) {
            val op = text[pos++]
            val right = factor()
            // DECIMAL64 rounds 1/3 to 16 digits instead of throwing; dividing by zero still
            // throws.
            value = if (op == '*') value.multiply(right) else value.divide(right, MathContext.DECIMAL64)
        }
        return value
    }

    private fun factor(): BigDecimal {
        check(pos < text.length)
        if (text[pos] == '-') {
            pos++
            return factor().negate()
        }
        if (text[pos] == '(') {
            pos++
            val value = sum()
            check(pos < text.length && text[pos] == ')')
            pos++
            return value
        }
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == ',' || text[pos] == '.')) pos++
        check(pos > start)
        return text.substring(start, pos).replace(',', '.').toBigDecimalOrNull() ?: throw IllegalStateException()
    }
}
