/*
 * Single-method callback for an amount change, where the amount may be null; a lambda can
 * implement it.
 */
package app.money

import java.math.BigDecimal

fun interface AmountListener {

    /**
     * 金额发生变化时回调
     */
    fun onAmountChanged(amount: BigDecimal?)
}
