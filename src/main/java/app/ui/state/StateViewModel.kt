package app.ui.state

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A view model holding one immutable state that views collect. */
abstract class StateViewModel<S>(initialState: S) : ViewModel() {
    private val state = MutableStateFlow(initialState)

    fun stateFlow(): StateFlow<S> = state

    /** Replaces the state with the reducer's copy of it. */
    protected fun setState(reducer: S.() -> S) {
        state.value = state.value.reducer()
    }
}
