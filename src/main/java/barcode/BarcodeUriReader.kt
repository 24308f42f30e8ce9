/*
 * Reads a barcode from the image at a Uri and passes its first raw value to the callback. One
 * scanner client is kept and reused for the life of the reader.
 */
package barcode

import android.content.Context
import android.net.Uri
import java.io.IOException
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

class BarcodeUriReader(private val context: Context) {
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(0)
            .build()
    )

    fun readBarcode(
        uri: Uri,
        callback: (String) -> Unit
    ) {
        try {
            // If the image can't be loaded, the IOException is printed and the callback never
            // runs. A failed scan never calls it either, since only a success listener is
            // attached.
            val inputImage = com.google.mlkit.vision.common.InputImage.fromFilePath(context, uri)

            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    handleScanResult(callback, barcodes)
                }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    companion object {
        private fun handleScanResult(
            callback: (String) -> Unit,
            barcodes: List<com.google.mlkit.vision.barcode.common.Barcode>?
        ) {
            // A null or empty list, or a null raw value, leaves the callback uncalled.
            val barcodeValue: String? = barcodes?.firstOrNull()?.rawValue
            barcodeValue?.let { value ->
                callback(value)
            }
        }
    }
}
