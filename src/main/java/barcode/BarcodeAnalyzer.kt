/*
 * Scans camera frames for barcodes one at a time and hands the first decoded raw value to the
 * listener. analyze starts a scan only when the frame has a media image and no scan is pending. A
 * successful scan goes through onBarcodesFound to deliverBarcode, and a failed one goes through
 * onScanFailed. Both end in finishFrame, which clears the processing flag and closes the frame so
 * the next frame can be scanned.
 */
package barcode

import android.media.Image
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class BarcodeAnalyzer(
    private val listener: (String) -> Unit
) : ImageAnalysis.Analyzer {

    // True while a frame is being scanned
    private var processing = false

    // DELIVER BARCODE VALUE
    private fun deliverBarcode(
        barcodes: List<com.google.mlkit.vision.barcode.common.Barcode>,
        imageProxy: ImageProxy
    ) {
        // Only the first barcode counts. An empty list or a null raw value calls no listener, but
        // the frame is still finished.
        val barcodeValue: String? = barcodes.firstOrNull()?.rawValue
        barcodeValue?.let { value -> listener(value) }
        finishFrame(imageProxy)
    }

    private fun finishFrame(imageProxy: ImageProxy) {
        processing = false
        imageProxy.close()
    }

    private fun scanImage(
        scanner: com.google.mlkit.vision.barcode.BarcodeScanner,
        inputImage: com.google.mlkit.vision.common.InputImage,
        imageProxy: ImageProxy
    ) {
        // A new scanner client is built for each frame and closed once its task completes, whether
        // the scan succeeded or failed.
        scanner.process(inputImage)
            .addOnSuccessListener { barcode ->
                onBarcodesFound(this, imageProxy, barcode)
            }.addOnFailureListener {
                onScanFailed(this, imageProxy, it)
            }.addOnCompleteListener {
                scanner.close()
            }
    }

    override fun analyze(image: ImageProxy) {
        val mediaImage: Image? = image.image
        // A frame with no media image, or one that arrives while an earlier scan is pending, is
        // closed at once and so dropped. The flag is set before scanImage starts, so later frames
        // take this else branch.
        if (mediaImage != null && !processing) {
            // GET IMAGE FROM DEVICE
            val inputImage = com.google.mlkit.vision.common.InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
            val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder()
                .setBarcodeFormats(0)
                .build())

            // SCAN BARCODE FROM IMAGE
            processing = true
            scanImage(scanner, inputImage, image)
        } else {
            image.close()
        }
    }

    companion object {
        private fun onBarcodesFound(
            analyzer: BarcodeAnalyzer,
            image: ImageProxy,
            barcodes: List<com.google.mlkit.vision.barcode.common.Barcode>
        ) {
            analyzer.deliverBarcode(barcodes, image)
        }

        private fun onScanFailed(
            analyzer: BarcodeAnalyzer,
            imageProxy: ImageProxy,
            exception: Exception
        ) {
            analyzer.finishFrame(imageProxy)
        }
    }

}
