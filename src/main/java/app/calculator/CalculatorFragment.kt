/*
 * Hosts a calculator keyboard and shows its formula in a text field and its current result in a
 * nominal field, then hands the final amount to resultCallback. The keyboard's listeners drive
 * updateFormulaAndResult, which picks one of three style methods that set the result colour and
 * enable or disable the confirm button. The confirm button goes through submitResult, which clears
 * the input before delivering. The min and max bounds are passed to the keyboard once, in
 * initializeView, and the open methods let subclasses change styling and submission.
 */
package app.calculator

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.callback.AmountCallback
import app.resources2.Colors
import app.ui.base2.BaseFragment
import module.feature.calculator.databinding.ViewTemplateCalculatorBinding
import java.math.BigDecimal

open class CalculatorFragment(
    open var title: String,
    open var actionText: String,
    open val minResult: BigDecimal? = null,
    open val maxResult: BigDecimal? = null,
) :
    BaseFragment<ViewTemplateCalculatorBinding, BigDecimal>(), AmountCallback {
    override fun inflateBinding(container: ViewGroup?): ViewTemplateCalculatorBinding =
        ViewTemplateCalculatorBinding.inflate(layoutInflater, container, false)

    override fun initializeView(binding: ViewTemplateCalculatorBinding) {
        binding.keyboard.apply {
            setMaxResult(this@CalculatorFragment.maxResult)
            setMinResult(this@CalculatorFragment.minResult)
            // Every formula change re-reads the keyboard's result, so the nominal field and the
            // button state always follow the latest input.
            setOnFormulaChangedListener { formula ->
                updateFormulaAndResult(formula, getResult())
            }
            setOnCalculatorResultListener(this@CalculatorFragment::onResultSavedToFormula)
            // A missing result is reported as zero to the bound handlers, here and below.
            setOnMaximumResultReachedListener {
                onMaximumResult(orZero(getResult()))
            }
            setOnMinimumResultReachedListener {
                onMinimumResult(orZero(getResult()))
            }
        }
        // Soft input is suppressed because all input comes from the built-in keyboard.
        binding.nominalField.editArea.showSoftInputOnFocus = false
        binding.formulaText.showSoftInputOnFocus = false
        viewBinding.centerToolbar.title = this.title
        viewBinding.confirmButton.text = this.actionText
        binding.appToolbar.visibility = getVisibility()
        // Navigation resets the keyboard before updateVisibility runs.
        binding.centerToolbar.setNavigationOnClickListener {
            clearCalculatorInput()
            updateVisibility()
        }
        binding.confirmButton.setOnClickListener {
            // A null result is submitted as zero.
            submitResult(orZero(getCalculatorResult()))
        }
    }

    open fun clearCalculatorInput() {
        viewBinding.keyboard.clearInput()
    }

    /**
     * Treats null as zero, so an empty calculation counts as zero for styling and submission.
     */
    private fun orZero(result: BigDecimal?) = result ?: BigDecimal.ZERO

    protected fun getCalculatorResult(): BigDecimal? = viewBinding.keyboard.getResult()

    open fun updateFormulaAndResult(formula: String, result: BigDecimal?) {
        val binding = viewBinding
        val calculatorResult = orZero(result)
        with(binding.formulaText) {
            // Replacing one character with one character keeps the length, so setSelection below
            // still places the cursor at the end.
            setText(formula.replace("*", "x"))
            setSelection(formula.length)

        }
        // A null result leaves the nominal field empty, while styling below treats it as zero.
        binding.nominalField.setText(result?.toString() ?: "")

        // For example, -5 gives the negative style, and both 0 and null give the zero style;
        // confirm is enabled only for a positive result.
        if (calculatorResult < BigDecimal.ZERO) showNegativeResultStyle()
        else if (calculatorResult.signum() == 0) showZeroResultStyle()
        else showPositiveResultStyle()
    }

    open fun showNegativeResultStyle() {
        val binding = viewBinding
        binding.nominalField.setTextColor(ContextCompat.getColor(requireContext(), Colors.flare_heavy))
        binding.confirmButton.setEnabled(false)
    }

    open fun showPositiveResultStyle() {
        viewBinding.apply {
            nominalField.setTextColor(ContextCompat.getColor(requireContext(), Colors.carbon_massive))
            confirmButton.setEnabled(true)
        }
    }

    /**
     * A null amount leaves the keyboard input untouched but still clears the nominal field.
     */
    override fun onResultSavedToFormula(amount: BigDecimal?) {
        val binding = this.viewBinding
        amount?.let { binding.keyboard.setNumberInput(it) }
        binding.nominalField.setText(amount?.toString() ?: "")
    }

    open fun submitResult(result: BigDecimal) {
        // The result is already held in the parameter, so clearing first does not change what is
        // delivered; with no resultCallback nothing is delivered.
        clearCalculatorInput()
        resultCallback?.onResult(result)
    }

    /**
     * Zero keeps the normal colour but, unlike the positive style, disables confirm.
     */
    open fun showZeroResultStyle() {
        val binding = this@CalculatorFragment.viewBinding
        binding.nominalField.setTextColor(ContextCompat.getColor(requireContext(), Colors.carbon_massive))
        binding.confirmButton.setEnabled(false)
    }
}
