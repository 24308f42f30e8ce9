/*
 * Subscribes a LifecycleOwner to a LiveData paired with its handler. observeWithCallback and its
 * alias observe skip null values, while observeWithAction ignores the value and runs its action on
 * every emission, null included.
 */
package ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setLiveDataValue(value: T) {
    // setValue must run on the main thread.
    this.setValue(value)
}

fun <T> LifecycleOwner.observeWithCallback(mapping: Pair<LiveData<T>, (T) -> Unit>) {
    mapping.first.observe(this) {
        mapping.invokeMappedCallback(it)
    }
}

private fun <T> Pair<LiveData<T>, (T) -> Unit>.invokeMappedCallback(data: T?) {
    data?.let {
        this.second.invoke(it)
    }
}

fun <T> LifecycleOwner.observeWithAction(mapping: Pair<LiveData<T>, () -> Unit>) {
    mapping.first.observe(this) {
        mapping.invokeMappedAction(it)
    }
}

private fun <T> Pair<LiveData<T>, () -> Unit>.invokeMappedAction(data: T?) {
    this.second.invoke()
}

fun <T> LifecycleOwner.observe(mapping: Pair<LiveData<T>, (T) -> Unit>) = observeWithCallback(mapping)
