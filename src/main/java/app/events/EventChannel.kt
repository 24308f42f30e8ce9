/*
 * Broadcasts DialogEvent values to every current collector of eventFlow. The flow has no replay or
 * buffer, so events sent while nobody is collecting are lost.
 */
package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventChannel {
    private val _events = MutableSharedFlow<DialogEvent>()
    val eventFlow: SharedFlow<DialogEvent> = _events.asSharedFlow()

    suspend fun sendEvent(event: DialogEvent) {
        _events.emit(event)
    }
}
