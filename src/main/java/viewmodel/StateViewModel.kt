package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.state.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Base ViewModel that keeps its current [ViewState] in a [StateFlow].
 */
abstract class StateViewModel<STATE : ViewState>(initialState: STATE) : ViewModel() {

    private val stateFlow: MutableStateFlow<STATE> = MutableStateFlow(initialState)

    /** The current state of this ViewModel.  */
    val state: StateFlow<STATE>
        get() = stateFlow

    /**
     * The setter gets the value current when the coroutine runs; a result equal to it reaches no
     * collectors.
     */
    protected fun setState(setter: (currentState: STATE) -> STATE) {
        viewModelScope.launch { stateFlow.emit(setter(stateFlow.value)) }
    }

    protected fun updateState(reducer: STATE.() -> STATE) = setState { it.reducer() }
}
