/*
 * Contract for a screen that shows a captured image preview from a Uri through its view binding.
 */
package capturepreview

import android.net.Uri
import androidx.viewbinding.ViewBinding
import module.feature.capture.preview.view.ConfirmationContainer

interface ConfirmationView<Binding : ViewBinding> {
    val confirmationContainer: ConfirmationContainer
    fun showPreview(uri: Uri)
    fun Binding.bindPreview(uri: Uri)
}
