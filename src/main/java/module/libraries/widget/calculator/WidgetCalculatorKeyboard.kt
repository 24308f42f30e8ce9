/*
 * A numeric keypad that passes key presses to a Calculator and reports the formula, the evaluated
 * result and bound events to listeners. Every direct child of keyboardLayout shares one click
 * handler: back, operator and equals keys map to Calculator calls, and any other TextView appends
 * its text as a number. That handler is installed only by setOnFormulaChangedListener, so the keys
 * do nothing until it is called. Flow collectors run in a main-thread scope whose children are
 * cancelled on each attach and detach, and attach relaunches them.
 */
package module.libraries.widget.calculator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.calc.Operator
import app.money.AmountListener
import app.money.FormulaChangedListener
import app.money.ResultReachedListener
import app.ui.ext.layoutInflater
import calculator.Calculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import module.libraries.widget.databinding.ViewComponentsCalculatorKeyboardBinding
import java.math.BigDecimal

class WidgetCalculatorKeyboard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var formulaChangedListener: FormulaChangedListener? = null
    private var calculatorResultListener: AmountListener? = null
    private var maximumResultReachedListener: ResultReachedListener? = null
    private var minimumResultReachedListener: ResultReachedListener? = null
    /**
     * Inflated at construction and attached directly to this layout.
     */
    private val viewBinding =
        ViewComponentsCalculatorKeyboardBinding.inflate(layoutInflater(), this, true)
    private val viewModel: Calculator by lazy { Calculator() }
    /**
     * SupervisorJob keeps a failing collector from cancelling the others, and Main.immediate runs
     * collection on the main thread without re-dispatching when already there.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    private fun bindKeyboardListeners() =
            with(viewBinding) {
                // The named keys are matched by identity first. Only a child that matches none of
                // them and is a TextView appends its text: a key showing "7" calls
                // appendNumber("7"). Any other child is ignored.
                setKeyboardItemOnClickListener {
                    when(it) {
                        numericBackButton -> viewModel.deleteLastChar()
                        operatorMultiplyButton -> viewModel.appendOperator(Operator.MULTIPLY)
                        operatorMinusButton -> viewModel.appendOperator(Operator.MINUS)
                        operatorPlusButton -> viewModel.appendOperator(Operator.PLUS)
                        operatorEqualsButton -> emitCalculatorResult()
                        is TextView -> viewModel.appendNumber(it.text.toString())
                        else -> return@setKeyboardItemOnClickListener
                    }
                }

                // A long press clears the whole input. Returning true consumes the event.
                numericBackButton.setOnLongClickListener {
                    viewModel.clear()
                    return@setOnLongClickListener true
                }
            }

    private fun emitCalculatorResult() {
        // The result is computed fresh by evaluate at the moment of the press, and nothing is sent
        // when no listener is set.
        calculatorResultListener?.onAmountChanged(getResult())
    }

    private fun setKeyboardItemOnClickListener(listener: View.OnClickListener) =
            viewBinding.keyboardLayout.children.forEach {
                it.setOnClickListener(listener)
            }

    fun setOnFormulaChangedListener(onFormulaChangedListener: FormulaChangedListener) {
        // The listener is also stored so that onAttachedToWindow can relaunch its collector after
        // a detach has cancelled it.
        bindKeyboardListeners()
        formulaChangedListener = onFormulaChangedListener
        viewModel.input.onEach(onFormulaChangedListener::onFormulaChanged).launchIn(scope)
    }

    fun getResult() =
            viewModel.evaluate()

    fun setNumberInput(number: Number) {
        // Clearing first makes the number replace the input instead of extending it; 12.5 becomes
        // appendNumber("12.5").
        viewModel.clear()
        viewModel.appendNumber(number.toString())
    }

    fun clearInput() =
            viewModel.clear()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops any collector still running, such as one launched by setOnFormulaChangedListener
        // before attach, so the relaunch below does not add a second one.
        scope.coroutineContext.cancelChildren()
        formulaChangedListener?.let {
            viewModel.input.onEach(it::onFormulaChanged).launchIn(scope)
        }
        // The listener field is read at each emission, so a listener set after attach is still
        // called.
        viewModel.maxSatisfied.onEach {
            minimumResultReachedListener?.onResultReached()
        }.launchIn(scope)
        viewModel.minSatisfied.onEach {
            maximumResultReachedListener?.onResultReached()
        }.launchIn(scope)
    }

    override fun onDetachedFromWindow() {
        // Only the collectors are cancelled; the scope stays usable for the next attach.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    fun setMaxResult(value: BigDecimal?) {
            viewModel.minimum = value }

    fun setMinResult(value: BigDecimal?) {
            viewModel.maximum = value }

    /**
     * Called only when the equals key is pressed, not on every formula change.
     */
    fun setOnCalculatorResultListener(onCalculatorResultListener: AmountListener) {
        calculatorResultListener = onCalculatorResultListener
    }

    fun setOnMaximumResultReachedListener(onMaximumResultReachedListener: ResultReachedListener) {
        maximumResultReachedListener = onMaximumResultReachedListener
    }

    fun setOnMinimumResultReachedListener(onMinimumResultReachedListener: ResultReachedListener) {
        minimumResultReachedListener = onMinimumResultReachedListener
    }
}
