/*
 * Holds the current BlockingState in a flow that starts as Content, and setState replaces it for
 * collectors.
 */
package app.state

import androidx.lifecycle.ViewModel
import app.blocking.state.BlockingState
import kotlinx.coroutines.flow.MutableStateFlow

class StateViewModel : ViewModel() {
  private val _state: MutableStateFlow<BlockingState> =
      MutableStateFlow(BlockingState.Content)
  val state: MutableStateFlow<BlockingState> get() = _state

  fun setState(state: BlockingState) {
    _state.value = state
  }
}
