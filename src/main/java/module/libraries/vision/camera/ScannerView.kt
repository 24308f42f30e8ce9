/*
 * A camera view that shows a live preview and feeds every frame to a BarcodeAnalyzer, forwarding
 * each decoded string to a caller-set listener. bindLifecycle creates the analysis executor,
 * registers a display listener and posts onLayoutReady, which records the display id and calls
 * startCamera. Once the ProcessCameraProvider future completes on the main thread, preview and
 * analysis use cases are built and bound to the lifecycle owner. The barcode listener is read at
 * each result, so setBarcodeListener may be called before or after binding; release shuts down the
 * executor and removes the display listener.
 */
package module.libraries.vision.camera

import android.content.Context
import android.hardware.display.DisplayManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.InitializationException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import barcode.BarcodeAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import module.libraries.vision.databinding.ViewComponentsPreviewBarcodeBinding

class ScannerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object

    private val viewBinding by lazy {
        ViewComponentsPreviewBarcodeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var analysisExecutor: ExecutorService? = null
    private var preview: Preview? = null
    private lateinit var lifecycleOwner: LifecycleOwner
    private var imageAnalysis: ImageAnalysis? = null

    private val displayManager: DisplayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * Stays -1 until onLayoutReady, so display changes are ignored before the camera starts.
     */
    private var displayId: Int = -1
    var lensFacing: Int = CameraSelector.LENS_FACING_BACK
        private set

    private var camera: Camera? = null
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null
    /**
     * Read at every result through the analyzer's lambda, so replacing it takes effect without
     * rebinding; while null, decoded barcodes are dropped.
     */
    private var barcodeListener: ((String) -> Unit)? = null

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Only the analysis rotation is updated on a display change; the preview is left as bound.
        override fun onDisplayChanged(displayId: Int) {
            if (displayId == this@ScannerView.displayId) {
                imageAnalysis?.setTargetRotation(display.rotation)
            }
        }
    }

    /** Initialize CameraX, and prepare to bind the camera use cases  */
    private fun startCamera() {
        // Needs the view attached so preview.display is non-null, which the post in bindLifecycle
        // ensures.
        val rotation = viewBinding.preview.display.rotation
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener({
            onCameraProviderAvailable(cameraProviderFuture, rotation, cameraSelector)
        }, ContextCompat.getMainExecutor(context))
    }

    private fun onCameraProviderAvailable(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        rotation: Int,
        cameraSelector: CameraSelector
    ) = cameraProviderFuture.run {
        // The listener runs after the future completes, so get() does not block.
        val cameraProvider: ProcessCameraProvider = get()

        // Use cases must exist before bindUseCases reads the preview and imageAnalysis fields.
        configureUseCases(rotation)
        bindUseCases(cameraProvider, cameraSelector)
    }

    /** Declares the preview and barcode analysis use cases */
    private fun configureUseCases(rotation: Int) {
        // Preview
        preview = Preview.Builder().run {
            this.setTargetRotation(rotation)
            build()
        }

        // ImageAnalysis
        imageAnalysis = ImageAnalysis.Builder().run {
            this.setTargetRotation(rotation)
            build()
        }

        // Scan frames for barcodes on the background executor
        analysisExecutor?.let { executor ->
            val barcodeService: BarcodeAnalyzer =
                BarcodeAnalyzer(
                    listener = { barcode -> barcodeListener?.invoke(barcode) }
                )
            imageAnalysis?.setAnalyzer(executor, barcodeService)
        }
    }

    private fun onLayoutReady() {
        // The stored id lets the display listener match only this view's display.
        displayId = viewBinding.preview.display.displayId
        startCamera()
    }

    /**
     * Must be called before the camera can start; it creates a new single-thread executor for
     * barcode analysis.
     */
    fun bindLifecycle(lifecycle: LifecycleOwner) {
        this.lifecycleOwner = lifecycle

        analysisExecutor = Executors.newSingleThreadExecutor()
        displayManager.registerDisplayListener(displayListener, null)
        // Deferred until the preview view is attached and laid out.
        viewBinding.preview.post {
            onLayoutReady()
        }
    }

    /**
     * The camera stays bound to the lifecycle owner; only the executor and display listener are
     * released.
     */
    fun release() {
        analysisExecutor?.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
    }

    /**
     * Flips lensFacing without checking the device has that lens; if it lacks one, binding throws
     * IllegalArgumentException, which bindUseCases prints.
     */
    fun switchCamera() {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }

        startCamera()
    }

    fun toggleTorch(): Boolean {
        // Returns the requested new state: ON turns the torch off and returns false; with no
        // camera info yet it requests on and returns true.
        val isTorchOn = cameraInfo?.torchState?.value == TorchState.ON
        if (isTorchOn) {
            cameraControl?.enableTorch(false)
        } else {
            cameraControl?.enableTorch(true)
        }
        return !isTorchOn
    }

    fun setBarcodeListener(listener: (String) -> Unit) {
        barcodeListener = listener
    }

    private fun bindUseCases(cameraProvider: ProcessCameraProvider, cameraSelector: CameraSelector) {
        // Clears every use case bound through the process-wide provider, including ones from other
        // views.
        cameraProvider.unbindAll()

        // On any of these failures, camera, cameraControl and cameraInfo keep their previous
        // values.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera =
                cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)

            // Attach the viewfinder's surface provider to preview use case
            preview?.setSurfaceProvider(viewBinding.preview.surfaceProvider)

            // Store Camera Control & Info
            camera?.let {
                cameraControl = it.cameraControl
                cameraInfo = it.cameraInfo
            }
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
}
