package qrgen

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import app.barcode.BarcodeBitmapWriter
import com.google.zxing.BarcodeFormat

/**
 * Draws a QR payload as a square bitmap (black modules on a transparent background) of 240dp,
 * through ZXing's writer. Returns null when the payload cannot be encoded.
 */
object QrBitmapGenerator {
    private const val SIZE_DP = 240

    fun generate(content: String, context: Context): Bitmap? {
        if (content.isEmpty()) return null
        val px = (SIZE_DP * context.resources.displayMetrics.density).toInt()
        return BarcodeBitmapWriter(content, BarcodeFormat.QR_CODE, Size(px, px)).encode2()
    }
}
