/*
 * Records whether an observed lifecycle is started: ON_START sets isForeground to true and ON_STOP
 * sets it back to false, once this object is added as an observer to that lifecycle.
 */
package module.libraries.core.notification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class NotificationService : LifecycleObserver {
    /**
     * Starts false, so the state reads as background until the first ON_START arrives.
     */
    private var isForeground = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        isForeground = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        isForeground = true
    }

    companion object

}
