/*
 * Observes MaxPriceValidator's limit state once initializeObserver launches the collector in the
 * given scope. Unlimited dismisses the listener, while NotExceedLimit passes its value to
 * showMessage. Any other state does nothing. Each call launches another collector.
 */
package app.field.attribute

import ui.form.input.FormActionListener
import app.ui.input.MaxPriceValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.state2.LimitState

/**
 * listen to [MaxPriceValidator.state] and forward each [LimitState]
 * to [maxValueContract]
 */
class FieldNumeric(
    private val maxValueContract: FormActionListener,
    private val numericViewModel: MaxPriceValidator,
    private val scope: CoroutineScope
) {

    fun initializeObserver() {
        numericViewModel.state.onEach {
            when (it) {
                is LimitState.Unlimited -> {
                    maxValueContract.dismiss()
                }
                is LimitState.NotExceedLimit -> {
                    maxValueContract.showMessage(it.value)
                }
                else -> Unit
            }
        }.launchIn(scope)
    }
}
