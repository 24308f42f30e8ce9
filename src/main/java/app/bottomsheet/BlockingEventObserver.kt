/*
 * Turns each BlockingState from a StateViewModel into a matching BlockingActionListener call,
 * collecting on the given scope.
 */
package app.bottomsheet

import app.blocking.state.BlockingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.state.StateViewModel

internal class BlockingEventObserver(private val renderer: BlockingActionListener,
                            private val viewModel: StateViewModel,
                            private val scope: CoroutineScope) {

    /**
     * Each call launches a new collector that runs until scope is cancelled. Content maps to no
     * call.
     */
    fun observeEvents() {

        viewModel.state.onEach {
            when (it) {
                is BlockingState.Empty -> renderer.onBackPressed()
                is BlockingState.Loading -> renderer.onPrimaryAction()
                is BlockingState.Error -> renderer.onSecondaryAction()
                is BlockingState.Content -> Unit
            }
        }.launchIn(scope)
    }
}
