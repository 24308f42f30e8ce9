/*
 * Builds one image preview state from the constructor's title and URI and exposes it read-only.
 */
package capture.preview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.BaseViewModel
import app.preview.PreviewModel

class ImagePreviewViewModel(private val title : String, private val imagePath: Uri) : BaseViewModel() {

    private val previewState = MutableLiveData<PreviewState>()
    val previewLiveData: LiveData<PreviewState> get() = previewState

    sealed class PreviewState {
        data class LoadImage(val preview: PreviewModel) : PreviewState()
    }

    init {
        // Set once at creation, so any later observer receives this LoadImage state.
        previewState.value = PreviewState.LoadImage(PreviewModel(imagePath, title))
    }
}
