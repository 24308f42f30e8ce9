/*
 * Holds the current camera screen configuration as writable, observable LiveData.
 */
package status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.camera.CameraScreenConfig

class StatusViewModel : ViewModel() {

    val status = MutableLiveData<CameraScreenConfig>()
}
