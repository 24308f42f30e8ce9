/*
 * Queues events for subclasses. addEvent emits into a shared flow, and one collector started in
 * init passes each event, with the current state, to handleEvent in arrival order. Failures go to
 * onError.
 */
package capture.preview

import androidx.lifecycle.viewModelScope
import app.state.StateViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class StateFlowWithEventViewModel<STATE : Any, EVENT : Any>(
        initialState: STATE
) : StateViewModel<STATE>(initialState) {

    /**
     * This flow has no replay or buffer, so emit waits for the collector, and events sent while
     * nothing is subscribed are dropped.
     */
    private val eventsFlow = MutableSharedFlow<EVENT>()

    init {
        viewModelScope.launch {
            eventsFlow.collect { event ->
                try {
                    handleEvent(state.value, event)
                } catch (e: Exception) {
                    onError(e)
                }
            }
        }
    }

    protected abstract suspend fun handleEvent(currentState: STATE, event: EVENT)

    fun addEvent(event: EVENT) {
        viewModelScope.launch {
            try {
                eventsFlow.emit(event)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    open fun onError(e: Exception) {
        // Extend if needed
    }
}
