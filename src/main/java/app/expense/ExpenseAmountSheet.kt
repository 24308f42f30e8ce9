/*
 * Bottom sheet that takes an expense amount and hands it to onSetAmount only after validation
 * passes. initializeView wires the confirm button to onConfirmClick, which runs validateFields on
 * the amount field. validateFields returns true when anything failed, so the callback fires and
 * the sheet dismisses only on a false result. Otherwise the error is shown on the field and the
 * sheet stays open.
 */
package app.expense

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import id.branero.mila.R
import module.feature.expense.databinding.SheetUpdateAmountExpenseBinding
import module.libraries.core.sheet.BaseSheetFragment
import module.libraries.widget.field.AbstractFieldView
import app.validation.isEmpty
import app.crash.CrashReporter
import id.branero.mila.expense.R as ExpenseR

class ExpenseAmountSheet(private val onSetAmount: (String) -> Unit) : BaseSheetFragment<SheetUpdateAmountExpenseBinding>() {

    companion object {}

    override fun bindLayout(container: ViewGroup?, inflater: LayoutInflater): SheetUpdateAmountExpenseBinding =
            SheetUpdateAmountExpenseBinding.inflate(layoutInflater)

    override fun initializeView(viewBinding: SheetUpdateAmountExpenseBinding) {
        viewBinding.amount.setMaxLength(11)

        with(viewBinding.updateAmountButton) {
            setOnClickListener {
                onConfirmClick(viewBinding, it)
            }
        }
    }

    private fun onConfirmClick(viewBinding: SheetUpdateAmountExpenseBinding, it: View) {
        if (!validateFields(viewBinding.amount)) {
            onSetAmount(viewBinding.amount.text)
            dismiss()
        }
    }

    /**
     * Returns true if any field failed, not if all passed. Every field is still checked after a
     * failure, so each gets its own message. An exception, such as toLong failing on text that
     * holds more than digits and dots, is logged, reported and counted as an error.
     */
    private fun validateFields(vararg fields: AbstractFieldView<*>): Boolean {
        val context = requireContext()
        return with(viewBinding) {
            var hasError = false
            try {
                fields.forEach { view ->
                    var errorResId = when {
                        context.isEmpty(view.text) -> R.string.mila_common_alert_msg_textfield_not_filled
                        view == amount -> {
                            // Dots are stripped before parsing. this.amount is the binding's
                            // field, because the local val shares its name. Example: "1.500.000"
                            // becomes 1500000, which lies between 1 and 1_000_000_000, so
                            // errorResId stays 0.
                            val amount = this.amount.text.replace(".", "").toLong()
                            when {
                                amount > 1_000_000_000 -> ExpenseR.string.mila_expense_create_textfield_alert_amount_error
                                amount < 1 -> R.string.mila_common_alert_msg_textfield_not_filled
                                else -> 0
                            }
                        }
                        else -> 0
                    }
                    // If anything error set message
                    if (errorResId > 0) {
                        view.setErrorText(context.getString(errorResId))
                    }
                    if (!hasError && errorResId > 0) hasError = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.instance.recordException(e)
                hasError = true
            }

            hasError
        }
    }
}
