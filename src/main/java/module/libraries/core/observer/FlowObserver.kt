package module.libraries.core.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A lifecycle-aware observer that collects a [Flow] only while the associated lifecycle
 * is in the STARTED state. The collection is automatically canceled when the lifecycle
 * stops and restarted when it starts again.
 *
 * @param T The type of values emitted by the flow.
 */
class FlowObserver<T> : LifecycleObserver {

    private var sourceFlow: Flow<T>? = null
    private var observerAction: (suspend (T) -> Unit)? = null
    private var collectJob: Job? = null

    /**
     * Called when the lifecycle moves to the STARTED state (foreground).
     * Starts a coroutine to collect values from the flow and invoke the action.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        // Runs in the owner's lifecycleScope, so collection also ends if the owner is destroyed.
        collectJob = owner.lifecycleScope.launch {
            // Both sourceFlow and observerAction must be set before ON_START, or this coroutine
            // throws NullPointerException.
            sourceFlow!!.collect {
                observerAction!!.invoke(it)
            }
        }
    }

    /**
     * Called when the lifecycle moves to the STOPPED state (background).
     * Cancels the flow collection.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        // Each ON_START launches a new collection, so the flow is collected from the beginning
        // after every restart.
        collectJob?.cancel()
        collectJob = null
    }

}
