/*
 * Calculator screen for entering a payment amount, built on CalculatorFragment with default bounds
 * from the companion. It tracks the screen on view setup and resets the formula and result at that
 * point and after each submitted result. Toolbar navigation clears the input before going back.
 */
package module.feature.payment.ui.inputamount

import app.calculator.CalculatorFragment
import java.math.BigDecimal
import module.feature.calculator.databinding.ViewTemplateCalculatorBinding
import app.analytics.ViewUtils

class InputAmountFragment(
    title: String = "",
    buttonTitle: String = "",
    minResult: BigDecimal = DEFAULT_MIN,
    maxResult: BigDecimal = DEFAULT_MAX
) : CalculatorFragment(
    title,
    buttonTitle,
    minResult,
    maxResult
) {
    companion object {
        /**
         * Passed as minResult and maxResult when the caller gives no bounds.
         */
        private val DEFAULT_MIN: BigDecimal = BigDecimal.valueOf(-1)
        private val DEFAULT_MAX: BigDecimal = BigDecimal.valueOf(10_000_000_000)
    }

    private val tag: String = InputAmountFragment::class.java.simpleName

    override fun initializeView(binding: ViewTemplateCalculatorBinding) {
        super.initializeView(binding)
        activity?.let { ViewUtils.trackScreen(it, tag) }

        resetInput()

        // Replaces the toolbar navigation so the input is cleared before leaving.
        viewBinding.centerToolbar.setNavigationOnClickListener {
            clearCalculatorInput()
            goBack()
        }
    }

    fun refreshView() {
        clearCalculatorInput()
    }

    /**
     * Closes the sheet as its toolbar's navigation does in CalculatorFragment: clears the input,
     * then removes the fragment (it is added cancelable).
     */
    fun onNavigationClick() {
        clearCalculatorInput()
        updateVisibility()
    }

    fun setAmountFromInput(formula: String, result: BigDecimal?) = updateFormulaAndResult(formula, result)

    override fun submitResult(result: BigDecimal) {
        super.submitResult(result)
        resetInput()
    }

    /**
     * Empties the formula and result, then clears the saved result with
     * onResultSavedToFormula(null).
     */
    private fun resetInput() = updateFormulaAndResult(formula = "", result = null).also {
        onResultSavedToFormula(null)
    }
}
