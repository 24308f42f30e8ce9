/*
 * Maps each state the view model emits onto one action listener callback, collecting in the given
 * scope.
 */
package confirmation

import app.blocking.state.BlockingState
import app.header.ActionListener
import app.state.StateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ConfirmationPresenter(
    private val renderer: ActionListener,
    private val viewModel: StateViewModel,
    private val scope: CoroutineScope,
) {

    /**
     * Each call launches another collector in scope, so calling it twice runs every callback twice
     * per state.
     */
    fun initializeObserver() {
        viewModel.state.onEach {
            when (it) {
                is BlockingState.Content -> {
                }

                is BlockingState.Empty -> renderer.onSecondaryClick()
                is BlockingState.Loading -> renderer.onPrimaryClick()
                is BlockingState.Error -> renderer.onClose()
            }
        }.launchIn(scope)
    }
}
