/*
 * Listener for amount events whose every method defaults to a no-op, so implementers override only
 * what they need.
 */
package app.callback

import java.math.BigDecimal

interface AmountCallback {
    fun onAmountSet(result: BigDecimal) = Unit

    fun onAmountChanged(result: BigDecimal) = Unit

    fun onResultSavedToFormula(amount: BigDecimal?) = Unit

    fun onMaximumResult(result: BigDecimal) = Unit

    fun onMinimumResult(result: BigDecimal) = Unit
}
