/*
 * A camera view that shows a live preview, saves still photos to a caller-supplied file and
 * optionally feeds frames to an analyzer, all through CameraX. bindLifecycle stores the owner and
 * analyzer, creates a single-thread executor, registers a display listener and posts
 * onLayoutReady; that records the display id and calls startCamera. startCamera reads rotation and
 * screen metrics, then waits for the ProcessCameraProvider future on the main thread to build the
 * preview, capture and optional analysis use cases and bind them to the lifecycle.
 * setCaptureListener takes a picture and posts the saved Uri to the main thread, and release shuts
 * the executor and removes the display listener.
 */
package module.libraries.vision.camera

import android.content.Context
import android.hardware.display.DisplayManager
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.AspectRatio.RATIO_16_9
import androidx.camera.core.AspectRatio.RATIO_4_3
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.InitializationException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import module.libraries.vision.databinding.ViewComponentsPreviewCaptureBinding

class CaptureView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Both ratios are long side over short side, so they stay above 1 in either orientation
         * and match what calculateAspectRatio computes.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    /**
     * Inflation attaches the layout to this view on first access, so the preview child exists from
     * the first use of viewBinding.
     */
    private val viewBinding: ViewComponentsPreviewCaptureBinding by lazy {
        ViewComponentsPreviewCaptureBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Must be assigned before setCaptureListener runs a capture; it is the output file and also
     * the fallback source of the reported Uri.
     */
    lateinit var targetFile: File

    /**
     * Null until bindLifecycle, so before then setCaptureListener and the analyzer hookup both do
     * nothing.
     */
    private var cameraExecutor: ExecutorService? = null
    /**
     * Set in bindLifecycle and read by bindUseCases; binding before bindLifecycle would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * When non-null at configuration time, an ImageAnalysis use case is built and bound alongside
     * preview and capture.
     */
    private var analyzer: ImageAnalysis.Analyzer? = null

    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null

    private val displayManager: DisplayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Stays -1 until onLayoutReady, so the display listener ignores every display change until the
     * camera is being started.
     */
    private var displayId: Int = -1
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK
        private set

    private var preview: Preview? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null

    /**
     * Defaults to the supported aspect ratio (4:3 or 16:9) closest to the display's
     */
    var aspectRatio: ((DisplayMetrics) -> Int)? =
        { metrics ->
            aspectRatioFromMetrics(metrics)
        }

    private fun aspectRatioFromMetrics(metrics: DisplayMetrics): Int {
        return calculateAspectRatio(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * On a rotation of this view's display, updates target rotation of capture and analysis
     * without rebinding, so saved photos and analyzed frames follow the new orientation.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        override fun onDisplayChanged(displayId: Int) {
            if (displayId == this@CaptureView.displayId) {
                imageCapture?.setTargetRotation(display.rotation)
                imageAnalysis?.setTargetRotation(display.rotation)
            }
        }
    }

    /** Initialize CameraX, and prepare to bind the camera use cases  */
    private fun startCamera() {
        // Rotation and metrics are read on the calling thread before the provider is ready;
        // preview.display is only non-null once the view is attached, hence the post in
        // bindLifecycle.
        val rotation = viewBinding.preview.display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val metrics = DisplayMetrics()
        // Real metrics cover the full physical display, including system bars.
        viewBinding.preview.display.getRealMetrics(metrics)
        val screenAspectRatio = aspectRatio?.invoke(metrics)

        // Each call, including the one from switchCamera, builds fresh use cases once the provider
        // future completes on the main thread.
        cameraProviderFuture.addListener({
            onCameraProviderReady(
                cameraProviderFuture,
                screenAspectRatio,
                rotation,
                cameraSelector
            )
        }, ContextCompat.getMainExecutor(context))
    }

    private fun onCameraProviderReady(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        screenAspectRatio: Int?,
        rotation: Int,
        cameraSelector: CameraSelector
    ) {
        // Configuration must run first because bindUseCases binds the preview, capture and
        // analysis fields that configureUseCases assigns.
        configureUseCases(cameraProviderFuture, screenAspectRatio, rotation)
        rebindCamera(cameraSelector)
    }

    private fun calculateAspectRatio(width: Int, height: Int): Int {
        // For a 1080x2340 display, 2340/1080 is about 2.17; its distance to 1.33 is 0.83 and to
        // 1.78 is 0.39, so RATIO_16_9 wins. Ties go to RATIO_4_3 because of the <= test.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            RATIO_4_3
        } else {
            RATIO_16_9
        }
    }

    private fun configureUseCases(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        screenAspectRatio: Int?,
        rotation: Int
    ) = cameraProviderFuture.run {
        // The listener runs only after the future completes, so get() returns without blocking.
        cameraProvider = get()
        preview = Preview.Builder().run {
            // A null result from the aspectRatio function leaves the target aspect ratio unset.
            screenAspectRatio?.let { setTargetAspectRatio(it) }
            setTargetRotation(rotation)
            build()
        }

        // Analysis is built only when an analyzer was passed to bindLifecycle.
        analyzer?.let {
            configureImageAnalysis(screenAspectRatio, rotation)
        }

        imageCapture = ImageCapture.Builder().run {
            setCaptureMode(1)
            screenAspectRatio?.let { setTargetAspectRatio(it) }
            setTargetRotation(rotation)
            build()
        }
    }

    private fun onLayoutReady() {
        // Recording the id lets the display listener react only to the display hosting this view.
        displayId = viewBinding.preview.display.displayId
        startCamera()
    }

    private fun rebindCamera(cameraSelector: CameraSelector) {
        // The provider is shared by the process, so this clears every use case it bound, not only
        // this view's.
        cameraProvider?.unbindAll()

        // Binding failures are printed and swallowed; camera, cameraControl and cameraInfo then
        // keep the values from the last successful bind.
        try {
            bindUseCases(cameraSelector)
        } catch (exc: IllegalStateException) {
            exc.printStackTrace()
        } catch (exc: IllegalArgumentException) {
            exc.printStackTrace()
        } catch (exc: InitializationException) {
            exc.printStackTrace()
        } catch (exc: CameraInfoUnavailableException) {
            exc.printStackTrace()
        }
    }

    private fun bindUseCases(cameraSelector: CameraSelector) {
        // Binds four use cases when analysis was configured, otherwise three.
        camera = if (imageAnalysis != null) {
            cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture, imageAnalysis)
        } else {
            cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageCapture)
        }
        // The surface provider is attached after binding, so frames start flowing into the
        // on-screen preview.
        preview?.setSurfaceProvider(viewBinding.preview.surfaceProvider)

        camera?.let {
            cameraControl = it.cameraControl
            cameraInfo = it.cameraInfo
        }
    }

    private fun configureImageAnalysis(screenAspectRatio: Int?, rotation: Int) {
        imageAnalysis = ImageAnalysis.Builder().run {
            screenAspectRatio?.let { setTargetAspectRatio(it) }
            setTargetRotation(rotation)
            setImageQueueDepth(10)
            build()
        }

        // The analyzer runs on the single background executor, so frames are analyzed one at a
        // time off the main thread.
        cameraExecutor?.let { executor ->
            analyzer?.let { analyzer ->
                imageAnalysis?.setAnalyzer(executor, analyzer)
            }
        }
    }

    /**
     * Entry point that must be called before any capture or camera switch; the default null
     * analyzer means no frame analysis.
     */
    fun bindLifecycle(lifecycle: LifecycleOwner, analyzer: ImageAnalysis.Analyzer? = null) {
        this.lifecycleOwner = lifecycle
        this.analyzer = analyzer

        cameraExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        // Posting defers camera start until the preview view has been attached and laid out.
        viewBinding.preview.post {
            onLayoutReady()
        }
    }

    /**
     * Use cases stay bound to the lifecycle owner; only the executor and the display listener are
     * released here.
     */
    fun release() {
        cameraExecutor?.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Starts one capture right away into targetFile; it does nothing when bindLifecycle or camera
     * setup has not yet run, since the executor or imageCapture is still null.
     */
    fun setCaptureListener(captureListener: (Uri) -> Unit) {
        cameraExecutor?.let { executor ->
            imageCapture?.let { imageCapture ->
                val metadata = ImageCapture.Metadata().run {
                    // Photos from the front lens are saved mirrored left-to-right.
                    setReversedHorizontal(lensFacing == CameraSelector.LENS_FACING_FRONT)
                    this
                }
                val outputOptions = ImageCapture.OutputFileOptions.Builder(targetFile)
                    .setMetadata(metadata)
                    .build()

                imageCapture.takePicture(outputOptions, executor, object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // The save callback runs on the background executor, so the result is
                        // posted to the main thread before the listener sees it.
                        this@CaptureView.post {
                            // When savedUri is null, the Uri is built from targetFile instead.
                            captureListener.invoke(output.savedUri ?: Uri.fromFile(targetFile))
                        }
                    }

                    override fun onError(exc: ImageCaptureException) {
                        // A failed capture is only printed; the listener is never called for it.
                        exc.printStackTrace()
                    }
                })
            }
        }
    }

    /**
     * Flips the lens, rebuilds and rebinds all use cases, and returns the new lensFacing. When
     * the device lacks the other lens, the current one is kept and returned.
     */
    fun switchCamera(): Int {
        val newLensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        val newSelector = CameraSelector.Builder().requireLensFacing(newLensFacing).build()
        val available = try {
            // A null provider means the camera has not started yet, so the flip is allowed without
            // a check; a lookup failure counts as unavailable.
            cameraProvider?.hasCamera(newSelector) ?: true
        } catch (exc: CameraInfoUnavailableException) {
            false
        }
        if (!available) return lensFacing
        lensFacing = newLensFacing

        // Rebuilds and rebinds every use case for the new lens, replacing cameraControl and
        // cameraInfo.
        startCamera()
        return lensFacing
    }

    /**
     * Returns the requested torch state: ON maps to disableTorch and false, any other state,
     * including no camera info yet, to enableTorch and true.
     */
    fun toggleTorch(): Boolean = if (cameraInfo?.torchState?.value == TorchState.ON) {
        disableTorch()
    } else {
        enableTorch()
    }

    /**
     * The result is the requested state, not a confirmed one; the future from enableTorch is not
     * awaited.
     */
    fun disableTorch(): Boolean {
        cameraControl?.enableTorch(false)
        return false
    }

    fun enableTorch(): Boolean {
        cameraControl?.enableTorch(true)
        return true
    }
}
