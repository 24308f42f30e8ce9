package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Helper functions for creating LiveData
 */

/**
 * Generic factory that produces mutable LiveData holding the given initial value
 */
fun <T> liveDataOf(initialData: T? = null): MutableLiveData<T?> = MutableLiveData<T?>().also {
    // Even a null initial value is set, so the first observer receives it at once.
    it.setValue(initialData)
}

/**
 * Mutable LiveData with no value yet: observers receive only values set later.
 */
fun <T> liveDataOfDefault(): MutableLiveData<T> = MutableLiveData<T>()
