/*
 * Abstract camera screen that builds its capture view, lens and flash buttons and toolbar from a
 * screen config, then passes each captured image to a crop or preview fragment. The config arrives
 * through bindInput, goes into the StatusViewModel, and reaches setupCamera through the observer
 * set up in initializeView. setupCamera must run before anything reads cameraModel. A capture
 * click deletes the old target file and registers the result listener. The result goes through
 * createPresenter to a fragment committed by dialogHelper, and that fragment's callback delivers
 * the Uri and removes both fragments.
 */
package capture

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.binding2.Bindable
import app.camera.CameraScreenConfig
import app.crop.OvalCropFragment
import app.crop.RectangleCropFragment
import app.crop.TemplatePreviewFragment
import app.cropper.ImageResultFragment
import app.file.deleteIfExists
import app.fragment.FragmentTransactionBuilder
import app.image.GlideImageLoader
import app.image.ImageLoader
import app.navigation.PageNavigator
import app.preview.PreviewConfig
import app.preview.PreviewOptions
import app.state3.Outcome
import app.ui.base.ResultCallback
import app.ui.base2.BaseInputActionFragment
import app.ui.ext.setGone
import app.ui.ext.setVisible
import binding.LayoutBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dialog.event.DialogCommand
import module.feature.capture.R
import module.feature.capture.databinding.ViewToolbarCaptureBinding
import module.feature.loading.BlockLoading
import module.libraries.vision.camera.CaptureView
import status.StatusViewModel
import java.io.File

abstract class BaseCameraFragment<Binding : LayoutBinding, Camera : CameraScreenConfig, Router : PageNavigator> : BaseInputActionFragment<Binding, Camera, Uri, Router>(), Bindable<Binding> {

    /**
     * Assigned only in setupCamera, so reading it before the status LiveData emits throws
     * UninitializedPropertyAccessException.
     */
    protected open lateinit var cameraModel: Camera

    /**
     * Subclasses override these getters to expose their views; a null default makes the matching
     * bind step do nothing.
     */
    open val primaryButton: FloatingActionButton?
        get() = null

    open val secondaryButton: FloatingActionButton?
        get() = null

    open val captureView: CaptureView?
        get() = null

    open val captureButton: View?
        get() = null

    open val toolbarBinding: ViewToolbarCaptureBinding?
        get() = null

    open val isMenuInfoEnabled: Boolean = false;

    private fun bindToolbar() {
        val binder = toolbarBinding
        if (binder != null) {
            binder.root.visibility = visibility
            binder.titleLabel.text = cameraModel.title
            binder.closeButton.setOnClickListener(::onBackClick)
            if (isMenuInfoEnabled) {
                binder.menuInfo.setOnClickListener(::onMenuInfoClick)
                binder.menuInfo.setVisible()
            } else {
                binder.menuInfo.setGone()
            }
        }
    }


    private fun onBackClick(view: View) {
        goBack()
    }

    private fun onMenuInfoClick(view: View) {
        onInfoRequested()
    }


    private fun bindPrimaryButton() {
        primaryButton?.apply {
            // INVISIBLE rather than GONE keeps the button's layout space when it is hidden.
            visibility = if (!isPrimaryButtonVisible) View.INVISIBLE else View.VISIBLE
            setOnClickListener (::onPrimaryButtonClick)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        switchCamera()
    }

    private fun bindSecondaryButton() {
        secondaryButton?.apply {
            visibility = if (!isSecondaryButtonVisible) View.INVISIBLE else View.VISIBLE
            setOnClickListener (::onSecondaryButtonClick)
        }
    }

    private fun onSecondaryButtonClick(view: View) {
        toggleFlash()
    }

    override fun onPause() {
        // The preview is paused before the superclass pause runs.
        captureView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // onResume can come before the config has been delivered, so the guard avoids reading an
        // unassigned cameraModel; once it is set, each resume points the preview at the target
        // file again.
        if (::cameraModel.isInitialized) setupPreview()
    }

    override fun initializeView(binding: Binding) {
        super.initializeView(binding)
        observe(viewModel.status) {
            // Null status values are ignored, so the camera is only set up once a config is
            // present.
            if (it != null) {
                it.setupCamera(binding)
            }
        }
    }

    open var captureState : Outcome = Outcome.Pending



    /**
     * Deletes any earlier file at the target path so the next capture is written fresh, then
     * registers onCaptureResult; the listener is registered again on every capture click.
     */
    open fun Binding.startCapture() {
        captureState = Outcome.Resolved
        File(cameraModel.targetPath).deleteIfExists()

        captureView?.setCaptureListener(::onCaptureResult)
    }

    private fun onCaptureViewClick(
        binding: Binding,
        view: View
    ) {
        binding.startCapture()
    }


    open fun onCaptureResult(uri: Uri) {
        processCapturedUri(uri)
    }

    open fun deliverResult(result: Uri) {
        resultCallback?.onResult(result)
    }

    open fun processCapturedUri(uri: Uri) {
        val presenter = createPresenter(uri)
        // Resets the state set by startCapture to Pending before the preview fragment is shown.
        captureState = Outcome.Pending
        dialogHelper.commitFeature(
            configuration = presenter.first,
            targetFragment = presenter.second
        ) {
            object : ResultCallback<Uri> {
                override fun onResult(result: Uri) {
                    deliverResult(result)
                    // On acceptance the Uri is delivered first, then the preview fragment is
                    // removed and this camera fragment after it.
                    presenter.second.removeFragment()
                    removeFragment()
                }

                override fun close() {
                    super.close()
                    // Closing the preview without a result calls dismissCapture instead of
                    // delivering anything.
                    dismissCapture()
                }
            }
        }
    }

    /**
     * The argument is the flash-available flag from updateFlashState: true gives the flash-off
     * icon and false gives the flash-disabled icon.
     */
    private fun flashIconFor(isLensFacingBack: Boolean) = if (isLensFacingBack) {
        R.drawable.ic_medium_outlinetint_flash_off
    } else {
        R.drawable.ic_medium_outlinetint_flash_disabled
    }

    /**
     * cameraModel.state selects the preview: Confirm pairs a PreviewConfig with an oval crop,
     * Cancel pairs PreviewOptions with a rectangle crop, and Dismiss pairs PreviewOptions with a
     * template preview. All three copy the same config fields along with the captured Uri.
     */
    private fun createPresenter(uri: Uri): Pair<PreviewConfig, ImageResultFragment<*>> = when (cameraModel.state) {
        DialogCommand.Confirm -> PreviewConfig(
            fileName = cameraModel.preview,
            filePath = uri,
            quality = cameraModel.quality,
            expectWidth = cameraModel.requiredWidth,
            aspectRatio = cameraModel.minRequiredWidth,
            maximumSize =  cameraModel.requiredSize,
            isCompress =  cameraModel.isWithCompress,
            retakeAction = cameraModel.retakeAction,
            imageErrorAction = cameraModel.imageErrorAction,
            acceptAction = cameraModel.confirmAction,
        ) to OvalCropFragment()
        DialogCommand.Cancel ->  PreviewOptions(
            fileName = cameraModel.preview,
            filePath = uri,
            quality = cameraModel.quality,
            expectWidth = cameraModel.requiredWidth,
            aspectRatio = cameraModel.minRequiredWidth,
            maximumSize =  cameraModel.requiredSize,
            isCompress =  cameraModel.isWithCompress,
            retakeAction = cameraModel.retakeAction,
            imageErrorAction = cameraModel.imageErrorAction,
            acceptAction = cameraModel.confirmAction,
        ) to RectangleCropFragment()
        DialogCommand.Dismiss -> PreviewOptions(
            fileName = cameraModel.preview,
            filePath = uri,
            quality = cameraModel.quality,
            expectWidth = cameraModel.requiredWidth,
            aspectRatio = cameraModel.minRequiredWidth,
            maximumSize =  cameraModel.requiredSize,
            isCompress =  cameraModel.isWithCompress,
            retakeAction = cameraModel.retakeAction,
            imageErrorAction = cameraModel.imageErrorAction,
            acceptAction = cameraModel.confirmAction,
        ) to TemplatePreviewFragment()
    }

    /**
     * Does nothing while the secondary button is hidden. Otherwise it resets the flash, and
     * passing false disables the button and shows the disabled icon.
     */
    open fun updateFlashState(flashOn: Boolean) {
        if (isSecondaryButtonVisible) {
            captureView?.resetFlash()
            secondaryButton?.run {
                this.isEnabled = flashOn
                setImageDrawable(ContextCompat.getDrawable(requireContext(), flashIconFor(flashOn)))
            }
        }
    }

    private fun CameraScreenConfig.setupCamera(binding: Binding) {
        // Unchecked cast: a config that is not the subclass's Camera type fails when cameraModel
        // is later used as that type.
        cameraModel = this as Camera
        this@BaseCameraFragment.quality = cameraModel.quality
        // cameraModel has to be assigned before setupPreview, because setupPreview reads
        // targetPath.
        setupPreview()
        // View.foreground exists only from API 23 (M), so the reset is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            primaryButton?.foreground = null
            secondaryButton?.foreground = null
        }
        bindSecondaryButton()
        bindPrimaryButton()
        captureButton?.setOnClickListener {
            onCaptureViewClick(binding, it)
        }
        bindToolbar()
        applyToolbarStyle(binding)
    }

    /**
     * Starts at 100 and is replaced by the config's quality in setupCamera.
     */
    protected open var quality: Int = 100

    protected open fun setupPreview() {
        captureView?.setTargetFile(File(cameraModel.targetPath))
        // Passes the fragment itself as the LifecycleOwner, not its view lifecycle.
        observeLifecycle(this)
    }

    abstract fun observeLifecycle(viewLifecycleOwner: LifecycleOwner)

    private val backEnabled: Boolean = true

    open fun setPrimaryVisible(visible: Boolean) {
        isPrimaryButtonVisible = visible
    }

    override fun isBackCallbackEnabled(): Boolean {
        return backEnabled
    }

    override fun bindInput(input: Camera) {
        // Setting the value triggers the observer from initializeView, which runs setupCamera.
        viewModel.status.value = input
    }




    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val dialogHelper by lazy {
        FragmentTransactionBuilder(requireActivity())
    }

    protected open var isPrimaryButtonVisible = true

    protected open var isSecondaryButtonVisible = true

    open fun applyToolbarStyle(
        binding: Binding
    ) {
        toolbarBinding?.run {
            root.setBackgroundColor(Color.WHITE)
            titleLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text))
            closeButton.setImageResource(R.drawable.ic_medium_outlinetint_close)
        }
    }

    protected val loadingBlock : BlockLoading by lazy {
        BlockLoading.create(requireContext())
    }




    val disposables : ImageLoader = GlideImageLoader()

    private val viewModel : StatusViewModel by viewModels()

    /**
     * A result of 1 (back lens) enables flash and shows the camera icon. Any other result,
     * including a null captureView, disables flash and shows the rotate icon.
     */
    open fun switchCamera() {
        // 1: back-facing lens
        primaryButton?.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (captureView?.switchLensFacing() == 1) {
            updateFlashState(true)
            R.drawable.ic_medium_outlinetint_camera
        } else {
            updateFlashState(false)
            R.drawable.ic_medium_outlinetint_rotate_camera
        }))
    }

    open fun toggleFlash() {
        // The icon shows flash on only when toggleFlash returns true; false, or a null
        // captureView, shows the flash-off icon.
        secondaryButton?.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (captureView?.toggleFlash() == true) R.drawable.ic_medium_filled_flash_on else R.drawable.ic_medium_outlinetint_flash_off))
    }

}
