package barcode

import android.media.Image
import oa.b_2
import oa.c_2
import t.k0_2
import t.r1_2

class BarcodeAnalyzer(
    private val listener: (String) -> Unit
) : k0_2.a_2 {

    // True while a frame is being scanned
    private var processing = false

    // DELIVER BARCODE VALUE
    private fun deliverBarcode(
        barcodes: List<pa.a_2>,
        imageProxy: r1_2
    ) {
        // Only the first barcode's value is passed on. The frame is released even when there is no
        // value.
        val barcodeValue: String? = barcodes.firstOrNull()?.b()
        barcodeValue?.let { value -> listener(value) }
        finishFrame(imageProxy)
    }

    /**
     * Both the result path and the failure path end here, which clears processing and closes the
     * frame so the next frame can be scanned.
     */
    private fun finishFrame(imageProxy: r1_2) {
        processing = false
        imageProxy.close()
    }

    private fun scanImage(
        scanner: oa.a_2,
        inputImage: sa.a_2,
        imageProxy: r1_2
    ) {
        scanner.S(inputImage)
            .g { barcode ->
                onBarcodesFound(this, imageProxy, barcode)
            }.e {
                onScanFailed(this, imageProxy, it)
            }
    }

    override fun a(image: r1_2) {
        val mediaImage: Image? = image.H0()
        // Only one frame is scanned at a time. Frames that arrive while processing is true are
        // passed over here.
        if (mediaImage != null && !processing) {
            // GET IMAGE FROM DEVICE
            val inputImage = sa.a_2.c(mediaImage, image.w0().d())
            // A new scanner is built for each accepted frame.
            val scanner = c_2.a(b_2.a_2()
                .b(0)
                .a())

            // SCAN BARCODE FROM IMAGE
            processing = true
            scanImage(scanner, inputImage, image)
        }
    }

    companion object {
        private fun onBarcodesFound(
            analyzer: BarcodeAnalyzer,
            image: r1_2,
            barcodes: List<pa.a_2>
        ) {
            analyzer.deliverBarcode(barcodes, image)
        }

        private fun onScanFailed(
            analyzer: BarcodeAnalyzer,
            imageProxy: r1_2,
            exception: Exception
        ) {
            analyzer.finishFrame(imageProxy)
        }
    }

}
