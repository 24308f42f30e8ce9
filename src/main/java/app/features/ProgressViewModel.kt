/*
 * Holds a progress value set through setProgress and exposes it read-only as LiveData.
 */
package app.features

import androidx.lifecycle.LiveData
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData

class ProgressViewModel : LoadingViewModel() {

    private val _progress = ConsumableLiveData<Int>()
    val progress: LiveData<Int> get() =_progress

    fun setProgress(progress: Int) {
        _progress.value = progress
    }
}
