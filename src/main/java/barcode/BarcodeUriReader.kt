package barcode

import android.content.Context
import android.net.Uri
import java.io.IOException
import oa.b_2
import oa.c_2

class BarcodeUriReader(private val context: Context) {
    /**
     * One scanner is built per reader and reused for every URI.
     */
    private val scanner = c_2.a(
        b_2.a_2()
            .b(0)
            .a()
    )

    fun readBarcode(
        uri: Uri,
        callback: (String) -> Unit
    ) {
        // Only an IOException is caught here, and it is only printed.
        try {
            val inputImage = sa.a_2.b(context, uri)

            scanner.S(inputImage)
                .g { barcodes ->
                    handleScanResult(callback, barcodes)
                }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    companion object {
        private fun handleScanResult(
            callback: (String) -> Unit,
            barcodes: List<pa.a_2>?
        ) {
            // The callback runs only when the first barcode has a non-null value. Any further
            // barcodes are ignored.
            val barcodeValue: String? = barcodes?.firstOrNull()?.b()
            barcodeValue?.let { value ->
                callback(value)
            }
        }
    }
}
