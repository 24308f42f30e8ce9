/*
 * Supplies BaseCameraFragment with this screen's views from its view binding, shows an optional
 * masking guide, and reprocesses each captured photo before the base class gets it. params
 * supplies the guide's description and image, and the action run on dismissal. After a capture, a
 * loading block is shown on the main dispatcher. Decoding, orienting and saving then happen on the
 * IO dispatcher. The base onCaptureResult receives only the Uri of the rewritten target file.
 */
package capture.camera

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.camera.CameraScreenConfig
import app.dispatch.AppDispatchers
import app.image.ExifHelper
import app.image2.orientBitmap
import app.image2.saveToFile
import app.navigation.PageNavigator
import app.ui.ext.setInvisible
import app.ui.ext.setVisible
import capture.BaseCameraFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.feature.capture.databinding.ViewTemplateCaptureBinding
import module.feature.capture.databinding.ViewToolbarCaptureBinding
import module.libraries.vision.camera.CaptureView

open class CaptureFragment<router : PageNavigator> : BaseCameraFragment<
        ViewTemplateCaptureBinding,
        CameraScreenConfig.CameraScreenParams,
        router>() {


    companion object {
        fun newInstance(): CaptureFragment<PageNavigator> =
            CaptureFragment()
    }

    /**
     * Always true, so isBackCallbackEnabled always returns true.
     */
    private val maskingEnabled = true

    private fun setupMaskingLayer(viewBinding: ViewTemplateCaptureBinding) {
        val maskingLayout = viewBinding.maskingLayout
        maskingLayout.root.setVisible()
        maskingLayout.titleLabel.text = params.description

        imageLoader.loadWithPlaceholderResource(
            viewBinding.maskingLayout.maskingGuide,
            params.masking,
            requireContext()
        )
    }

    override fun observeLifecycle(lifecycle: LifecycleOwner) {
        captureView.bindToLifecycle(lifecycle)
    }

    override fun onViewBindingCreated(binding: ViewTemplateCaptureBinding) {
        super.onViewBindingCreated(binding)
        // A masking value of 0 means no guide: the masking layout is hidden and never gets a title
        // or image.
        if (params.masking != 0) {
            setupMaskingLayer(binding)
        } else {
            binding.maskingLayout.root.setInvisible()

        }
    }

    override fun dismissCapture() {
        super.dismissCapture()
        // Runs after the base dismissal, and only when a close action was provided in params.
        params.closeAction?.invoke()
    }

    override fun inflateBinding(container: ViewGroup?) =
        ViewTemplateCaptureBinding.inflate(layoutInflater, container, false)

    override val isBackCallbackEnabled: Boolean
        get() = maskingEnabled

    override val toolbarBinding: ViewToolbarCaptureBinding
        get() = viewBinding.captureToolbar

    override val captureView: CaptureView
        get() = viewBinding.cameraPreview

    override val captureButton: View
        get() = viewBinding.captureCamera

    override val secondaryButton: FloatingActionButton
        get() = viewBinding.flashCamera

    override val primaryButton: FloatingActionButton
        get() = viewBinding.facingCamera

    // Rewrites the captured photo with corrected orientation into the target file before passing it on
    override fun onCaptureResult(uri: Uri) {
        // The work runs in the view lifecycle's scope, so it is cancelled if the view is destroyed
        // while the photo is still being processed.
        viewLifecycleOwner.lifecycleScope.launch(AppDispatchers.mainDispatcher) {
            loadingBlock?.show()
            // Read on the main thread before switching dispatchers, because the IO block needs the
            // context for decoding and reading EXIF data.
            val context = requireContext()
            withContext(AppDispatchers.ioDispatcher) {
                val targetFile = viewBinding.cameraPreview.targetFile
                // If the target file is null or missing, nothing is written and the base handler
                // is never called. Only the loading block is dismissed.
                if (targetFile != null && targetFile.exists()) {
                    val bitmap = ExifHelper.decodeBitmap(context, uri)
                    // If decoding returns null, photoUri stays null, so the loading block closes
                    // but no result is forwarded.
                    val photoUri = if (bitmap != null) {
                        val orientation = ExifHelper.readOrientation(context, uri)
                        bitmap.orientBitmap(orientation).saveToFile(targetFile)
                        Uri.fromFile(targetFile)
                    } else {
                        null
                    }
                    // Dismissing the loader and calling the base handler need the main dispatcher
                    // again, because both touch the UI.
                    withContext(AppDispatchers.mainDispatcher) {
                        loadingBlock?.dismiss()
                        photoUri?.let {
                            super.onCaptureResult(it)
                            // Recycled only after the base handler has received the file's Uri,
                            // and only on the path where a bitmap existed.
                            bitmap?.recycle()
                        }
                    }
                } else {
                    withContext(AppDispatchers.mainDispatcher) {
                        loadingBlock?.dismiss()
                    }
                }
            }
        }
    }
}
