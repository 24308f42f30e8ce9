/*
 * Shares one writable PreviewConfig LiveData among users of this ViewModel.
 */
package capture.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preview.PreviewConfig

class CaptureResultViewModel : ViewModel() {
    val results = MutableLiveData<PreviewConfig>()
}
