/*
 * Crop screen that loads the captured image into a CropImageView, fixes the crop frame to the
 * subclass's aspect ratio and shape, and crops when the preview step is reached. The preview hook
 * only starts the asynchronous crop; the listener registered in initializeView receives the
 * result, saves the bitmap and passes its Uri to handleCallback. setupCropper runs inside
 * initializeView after super, so the abstract shape and ratio values must be ready by then.
 */
package app.cropper

import android.content.ContentResolver
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import androidx.core.net.toFile
import app.image2.saveToFile
import app.image2.saveToGallery
import com.canhub.cropper.CropImageView
import module.feature.capture.databinding.ViewTemplateCropImageBinding
import module.feature.capture.preview.view.ConfirmationContainer

abstract class CropFragment : ImageResultFragment<ViewTemplateCropImageBinding>() {
    abstract val cropShape: CropImageView.CropShape

    override val confirmationContainer: ConfirmationContainer by lazy { viewBinding.confirmationContainer }
    abstract val aspectRatioX: Int
    abstract val aspectRatioY: Int

    override fun inflateBinding(container: ViewGroup): ViewTemplateCropImageBinding =
        ViewTemplateCropImageBinding.inflate(layoutInflater, container, false)

    override fun initializeView(binding: ViewTemplateCropImageBinding) {
        super.initializeView(binding)
        setupCropper()
        viewBinding.cropImage.setOnCropImageCompleteListener { view, result ->
            onCropComplete(view, result)
        }
    }

    override fun ViewTemplateCropImageBinding.bindPreview(uri: Uri) {
        cropImage.setImageUriAsync(uri)
    }

    /**
     * imagePath is ignored here because the image was already loaded through bindPreview; this
     * only requests the crop, which arrives later in onCropComplete.
     */
    override fun showPreview(imagePath: Uri) {
        viewBinding.cropImage.getCroppedImageAsync()
    }

    private fun setupCropper() {
        with(viewBinding.cropImage) {
            setAspectRatio(aspectRatioX, aspectRatioY)
            setCropShape(cropShape)
        }
    }

    /**
     * A null bitmap is dropped silently: no dialog is shown and handleCallback is not called.
     */
    private fun onCropComplete(view: CropImageView, result: CropImageView.CropResult) {
        val bitmap = result.bitmap
        if (bitmap != null) {
            loadingDialog?.show()
            // Up to Android 10 the crop is written back to the source file, or to a temporary file for non-file URIs
            val imageUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                bitmap.saveToGallery(requireContext()) else {
                val file =
                    if (imageResult.imagePath.scheme != ContentResolver.SCHEME_FILE)
                        tempFileHelper.createPictureFile(
                            requireActivity(),
                            TEMP_GALLERY_FILE_NAME
                        )
                    else imageResult.imagePath.toFile()
                bitmap.saveToFile(file)
                Uri.fromFile(file)
            }
            // The dialog closes before handleCallback, and saving runs on the calling thread in
            // between, so the dialog covers the whole write.
            loadingDialog?.dismiss()
            handleCallback(imageUri)
            // The bitmap is recycled only after both the save and the callback have finished with
            // it.
            bitmap.recycle()
        }
    }

    companion object {
        private const val TEMP_GALLERY_FILE_NAME = "temporary_gallery_image.png"
    }
}
