/*
 * Checks typed price text against a maximum and publishes the outcome as a LimitState flow that
 * collectors observe. Each call to validate or clear replaces the single current state.
 */
package app.ui.input

import app.field.input.formatGroupedNumber
import app.state2.LimitState
import app.textinput.TextChangeEvent
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class MaxPriceValidator {

    private val stateFlow = MutableStateFlow<LimitState>(LimitState.NotExceedLimit(""))

    /**
     * Removes '$', '.' and whitespace before parsing, so "1.250.000" becomes 1250000. Text that
     * still fails to parse counts as zero and never exceeds the limit. A price equal to the
     * maximum is not treated as exceeding it.
     */
    fun validate(value: TextChangeEvent, defaultLocale: Locale, defaultMaxValue: BigDecimal) {
        val price = value.text
            .replace("[$.]".toRegex(), "")
            .replace("\\s+".toRegex(), "")
            .toBigDecimalOrNull()

        if ((price ?: BigDecimal.ZERO) > defaultMaxValue) {
            // tryEmit on a MutableStateFlow always succeeds.
            stateFlow.tryEmit(LimitState.Unlimited)
        } else {
            stateFlow.tryEmit(LimitState.NotExceedLimit(formatGroupedNumber(value, defaultLocale)))
        }
    }

    val state: MutableStateFlow<LimitState> = stateFlow

    fun clear() {
        stateFlow.tryEmit(LimitState.Cleared)
    }
}
