/*
 * Shows a captured or picked image for confirmation and hands the chosen file back through the
 * fragment's result callback. Input goes through bindInput into the shared view model, and its
 * observer stores the config, wires the close, primary and secondary buttons and subscribes to
 * preview states. A file-scheme preview is shown directly, while any other URI is copied on the IO
 * dispatcher into a picture file, rotated by its EXIF orientation and saved again before display.
 * Both paths store the shown file's MD5 in encrypted preferences, and confirming only proceeds
 * while the file still hashes to that value. handleCallback can rescale and recompress the file in
 * place before delivering it.
 */
package app.cropper

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.dispatch.AppDispatchers
import app.file.computeMd5
import app.file.createCopyAndReturnRealPath
import app.image.ExifHelper
import app.image2.compressToStream
import app.image2.rotateBitmap
import app.image2.saveToFile
import app.image2.scaleToRange
import app.prefs.EncryptedPrefs
import app.preview.PreviewConfig
import app.resources.BasicSnackbar
import app.resources.BaseSnackbar
import app.source2.TextLabel
import app.timing.createDelayedTask
import app.ui.base2.BaseInputFragment
import capture.preview.CaptureResultViewModel
import capture.preview.ImagePreviewViewModel
import capture.resources.R
import capturepreview.ConfirmationView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.export.MediaSaver
import module.feature.loading.BlockLoading
import module.libraries.widget.button.WidgetButtonGhost
import module.libraries.widget.button.WidgetButtonSolid

/**
 * Declared to BaseInputFragment with PreviewConfig as input and a nullable Uri as result.
 */
abstract class ImageResultFragment<Binding : ViewBinding> :
    BaseInputFragment<Binding, PreviewConfig, Uri?>(),
    ConfirmationView<Binding> {

    /**
     * A blank message falls back to the generic invalid-photo string, and nothing is shown unless
     * the fragment is attached.
     */
    protected open fun showError(message: String = "") {
        checkFragmentAttached {
            val error = message.takeIf { it.isNotBlank() }
                ?: it.getString(R.string.cu_previewimage_photo_invalid_alert)
            BasicSnackbar(
                requireContext(),
                BaseSnackbar.Content(error, state = BaseSnackbar.State.ERROR)
            ).present()
        }
    }

    /**
     * Assigned in setupWithResult, and reading it before the first non-null result arrives throws.
     */
    protected open lateinit var imageResult: PreviewConfig
    /**
     * URI of the file currently previewed and hashed, which the primary button checks again.
     */
    private lateinit var newUri: Uri

    /**
     * Built on first use, so the fragment must be attached by then for requireContext to succeed.
     */
    protected val loadingDialog by lazy {
        requireContext().let {
            BlockLoading.create(it)
        }
    }
    private val viewModel by viewModels<CaptureResultViewModel>()
    protected open val tempFileHelper by lazy { MediaSaver(requireActivity()) }
    /**
     * Keeps the previewed file's MD5 between rendering and confirmation.
     */
    private val preferences by lazy { requireContext().let { EncryptedPrefs(it, "preview_preference") } }

    override fun initializeView(binding: Binding) {
        // Null results are skipped, and each non-null emission runs setupWithResult again.
        observe(viewModel.results) { imageData ->
            imageData?.let {
                setupWithResult(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindCloseButton() {
        confirmationContainer.setOnCloseListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(it: View) {
        closeScreen()
    }

    private fun renderPreview(state: ImagePreviewViewModel.PreviewState) {
        when (state) {
            is ImagePreviewViewModel.PreviewState.LoadImageState -> {
                state.preview.title.let {
                    confirmationContainer.setTitle(TextLabel.LabelText(it))
                }

                // File URIs are hashed and shown as they are, while other schemes such as content
                // URIs go through handleResult to get a real file first.
                if (state.preview.preview.scheme == "file") {
                    val hash =
                        computeMd5(state.preview.preview.toFile())
                    preferences.putValue(key = PREF_KEY_RESULT_MD5, value = hash)
                    newUri = state.preview.preview
                    bindPreview(viewBinding, newUri)
                } else {
                    // The copy and decode run on IO inside handleResult, and any exception there
                    // dismisses the loader and reports the error.
                    CoroutineScope(AppDispatchers.main).launch {
                        loadingDialog?.show()
                        runCatching {
                            handleResult(imageUri = state.preview.preview)
                        }.onFailure {
                            loadingDialog?.dismiss()
                            imageResult.imageErrorAction?.invoke() ?: showError()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Switches to main because callers run on IO, and the loader is dismissed before the result is
     * delivered.
     */
    private suspend fun sendImageResult(uri: Uri) {
        withContext(AppDispatchers.main) {
            loadingDialog?.dismiss()
            resultCallback?.onResult(uri)
        }
    }

    /**
     * A null uri means decoding failed, so the preview and stored hash stay untouched. In both
     * cases the loader is dismissed 500 ms later on the lifecycle scope.
     */
    private suspend fun setResultCallback(uri: Uri?) {
        withContext(AppDispatchers.main) {
            uri?.let {
                val hash = computeMd5(it.toFile())
                preferences.putValue(key = PREF_KEY_RESULT_MD5, value = hash)
                newUri = uri
                bindPreview(viewBinding, newUri)
            }
            createDelayedTask(500L, lifecycleScope) {
                loadingDialog?.dismiss()
            }.invoke()
        }
    }

    /**
     * Runs the block only while the fragment is added and has a context.
     */
    private fun checkFragmentAttached(block: (Context) -> Unit) {
        if (isAdded && context != null) {
            block(requireContext())
        }
    }

    companion object {

        /**
         * Preference key holding the MD5 of the last previewed file.
         */
        private const val PREF_KEY_RESULT_MD5 = "pref_key_result_md5"

    }

    /**
     * An empty stored hash returns false at once. A hashing failure turns into an empty string,
     * which never equals a non-empty stored value. The comparison ignores case, so "AB12" matches
     * "ab12".
     */
    private fun isMd5Matching(md5: String, updateFile: File): Boolean {
        val currentHash = if (md5.isEmpty()) {
            return false
        } else {
            try {
                computeMd5(updateFile)
            } catch (e: Exception) {
                ""
            }
        }.equals(md5, true)
        return currentHash
    }

    /**
     * imageResult must be assigned first because the button setup and the preview observer both
     * read it.
     */
    private fun setupWithResult(b: PreviewConfig) {
        imageResult = b
        bindCloseButton()
        setupButtons()
        observeResultState()
    }

    /**
     * A new ImagePreviewViewModel built from the config's title and image path supplies the states
     * passed to renderPreview.
     */
    private fun observeResultState() {
        observe(
            ImagePreviewViewModel(
                title = imageResult.preview.title,
                imagePath = imageResult.imagePath
            ).previewLiveData
        ) {
            renderPreview(it)
        }
    }

    /**
     * Button texts change only when the config supplies them, while both click listeners are
     * always set.
     */
    private fun setupButtons() {
        confirmationContainer.apply {
            imageResult.preview.primaryButtonText?.let {
                setPrimaryButtonText(TextLabel.LabelText(it))
            }
            setOnPrimaryButtonClickListener {
                onPrimaryButtonClicked(it)
            }
            imageResult.preview.secondaryButtonText?.let {
                setSecondaryButtonText(TextLabel.LabelText(it))
            }
            setOnSecondaryButtonClickListener {
                onSecondaryButtonClicked(it)
            }
        }
    }

    /**
     * An empty stored value counts as no hash and fails the check below.
     */
    private fun onPrimaryButtonClicked(it: WidgetButtonSolid) {
        val md5 =
            preferences.readValue(PREF_KEY_RESULT_MD5)
        // Confirms only while the previewed file still matches the stored checksum
        if (isMd5Matching(md5, newUri.toFile())) {
            // The preview is shown before the config's confirm action runs.
            showPreview(newUri)
            imageResult.confirmAction?.invoke()
        } else {
            imageResult.imageErrorAction?.invoke() ?: showError()
        }
    }

    /**
     * Visibility is updated before the config's retake action runs.
     */
    private fun onSecondaryButtonClicked(it: WidgetButtonGhost) {
        updateVisibility()
        imageResult.retakeAction?.invoke()
    }

    /**
     * The input is published to the view model instead of being applied here, so the observer in
     * initializeView performs the setup.
     */
    override fun bindInput(input: PreviewConfig) {
        viewModel.results.value = input
    }

    /**
     * With compression on, the bitmap is scaled to a width between minRequiredWidth and
     * requiredWidth and compressed toward requiredSize, and the bytes overwrite the file at
     * imagePath.
     */
    protected open fun handleCallback(imagePath: Uri) {
        if (imageResult.withCompress) {
            CoroutineScope(AppDispatchers.main).launch {
                loadingDialog?.show()
                val result = runCatching {
                    withContext(AppDispatchers.io) {
                        ByteArrayOutputStream().use { out ->
                            val bitmap = ExifHelper.decodeBitmap(requireContext(), imagePath)
                            bitmap?.let {
                                scaleToRange(
                                    it,
                                    IntRange(
                                        imageResult.minRequiredWidth,
                                        imageResult.requiredWidth
                                    )
                                )?.let { b ->
                                    compressToStream(b, imageResult.requiredSize, out)
                                }
                            }
                            // An empty buffer means decoding, scaling or compressing produced
                            // nothing, and the thrown error is routed to onFailure below.
                            if (out.size() == 0) {
                                bitmap?.recycle()
                                error("Image could not be compressed")
                            }
                            // The compressed bytes replace the contents of the file at imagePath.
                            FileOutputStream(imagePath.toFile()).use { fos ->
                                fos.write(out.toByteArray())
                                fos.flush()
                                // The result is delivered after the flush while the stream is
                                // still open, and sendImageResult switches to main.
                                sendImageResult(imagePath)
                                fos.close()
                            }
                            bitmap?.recycle()
                        }
                    }
                }
                // Any failure in decoding, compressing or writing dismisses the loader and then
                // runs the config's error action, or the default snackbar if none is set.
                result.onFailure {
                    loadingDialog?.dismiss()
                    imageResult.imageErrorAction?.invoke() ?: showError()
                }
            }
        } else {
            // Without compression the URI is passed back unchanged on the calling thread.
            resultCallback?.onResult(imagePath)
        }
    }


    private suspend fun handleResult(imageUri: Uri) {
        withContext(AppDispatchers.io) {

            val file = tempFileHelper.createPictureFile(
                requireActivity(),
                "temporary_gallery_image.png"
            )
            // The source content is copied into the picture file, pixels are decoded from the
            // copy, and orientation is read from the original imageUri.
            val realUri =
                createCopyAndReturnRealPath(requireContext(), imageUri, file)
            ExifHelper.decodeBitmap(requireContext(), realUri)
                ?.let { bitmap ->
                    saveToFile(
                        rotateBitmap(
                            bitmap,
                            ExifHelper.readOrientation(requireContext(), imageUri),
                            imageUri.scheme
                        ),
                        file, quality = imageResult.quality
                    )

                    // The decoded bitmap is recycled only after the rotated image has been saved.
                    bitmap.recycle()
                    // Returning here skips the null fallback below.
                    return@withContext setResultCallback(file.toUri())
                }
            // Reached only when decoding the copy returns null.
            setResultCallback(null)
        }
    }
}
