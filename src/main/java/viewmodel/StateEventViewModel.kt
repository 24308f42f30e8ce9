/*
 * Turns events into state changes. addEvent calls onEventAdded and emits into a shared flow, and a
 * collector launched at construction passes each event with the current state to reduce. Failures
 * on either path go to onError, so one bad event does not end collection. With no replay or
 * buffer, emit waits until the collector takes the event.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.state.ViewAction
import app.ui.state.ViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Class that supports ViewModels that map [ViewAction]s into [ViewState]s.
 */
abstract class StateEventViewModel<EVENT : ViewAction, STATE : ViewState>(initialState: STATE) :
    StateViewModel<STATE>(initialState) {

    private val eventFlow = MutableSharedFlow<EVENT>()

    init {
        viewModelScope.launch {
            eventFlow.collect {
                try {
                    reduce(state.value, it)
                } catch (e: Exception) {
                    onError(e)
                }
            }
        }
    }

    open fun onEventAdded(event: EVENT) {}
    open fun onError(error: Throwable) {}

    /**
     * Process the given event, composing a new state from the provided arguments.
     */
    protected abstract suspend fun reduce(currentState: STATE, event: EVENT)

    /**
     * Returns at once, because the work runs in its own viewModelScope coroutine.
     */
    fun addEvent(event: EVENT) {
        viewModelScope.launch {
            try {
                onEventAdded(event)
                eventFlow.emit(event)
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }
}
