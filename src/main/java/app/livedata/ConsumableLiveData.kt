package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Consumable [MutableLiveData] that is useful for one-shot events like popup dialog,
 * page route/navigation.
 *
 * Every value that is set is delivered at most once: the first [Observer]
 * callback that receives it consumes it, later dispatches of the same value
 * are dropped until a new value is set.
 */


class ConsumableLiveData<T> : MutableLiveData<T>() {

    private val className = ConsumableLiveData::class.java.simpleName

    private val dispatchPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
            super.observe(owner, Observer<T> {
                // Only the first wrapped observer to see the flag gets the value; other observers
                // and redeliveries after a lifecycle restart are skipped.
                if (dispatchPending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            })

    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before super.setValue, which dispatches at once, so observers find it
        // already armed.
        dispatchPending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun clearValue() = setValue(null)
}
