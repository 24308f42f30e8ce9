/*
 * Turns a string into a barcode image with ZXing. The constructor stores the content and format.
 * encode2 asks MultiFormatWriter for a BitMatrix at the given Size, and toBitmap copies that
 * matrix into an ARGB bitmap row by row. Encoding hints are built only when the text holds a
 * character above 0xFF. A WriterException makes encode2 return null instead of throwing.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class BarcodeBitmapWriter(data: String, barcodeFormat: BarcodeFormat, private val size: Size) {
    private lateinit var content: String
    private lateinit var format: BarcodeFormat

    init {
        setContentAndFormat(data, barcodeFormat)
    }

    private fun toBitmap(matrix: BitMatrix): Bitmap {
        val width = matrix.width
        val height = matrix.height
        // Pixels are stored row-major: cell (x, y) sits at y * width + x. For example, in a
        // 100-wide matrix, cell (3, 2) is index 203.
        val pixels = IntArray(width * height)
        writeRows(matrix, pixels)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return bitmap
    }

    private fun writeRows(
        matrix: BitMatrix,
        pixels: IntArray,
    ) {
        for (y in 0 until matrix.height) {
            val offset = y * matrix.width
            writeRow(matrix, pixels, offset, y)
        }
    }

    private fun writeRow(
        matrix: BitMatrix,
        pixels: IntArray,
        offset: Int,
        y: Int,
    ) {
        for (x in 0 until matrix.width) {
            // Set bits become opaque black and clear bits become fully transparent, not white, so
            // the image shows whatever is drawn behind it.
            pixels[offset + x] = if (matrix.get(x, y)) { Color.BLACK } else { Color.TRANSPARENT }
        }
    }

    private fun setContentAndFormat(
        data: String,
        barcodeFormat: BarcodeFormat,
    ) {
        format = barcodeFormat
        content = data
    }

    /**
     * Returns null when detectCharset finds no wide character. In that case the margin and error
     * correction entries are not set either, and the writer's defaults apply.
     */
    private fun buildHints(): Map<EncodeHintType, Any>? {
        var hints: MutableMap<EncodeHintType, Any>? = null
        val encoding = detectCharset(content)
        if (encoding != null) {
            hints = EnumMap(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = encoding
            hints[EncodeHintType.MARGIN] = 2
            hints[EncodeHintType.ERROR_CORRECTION] = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H
        }
        return hints
    }

    /**
     * Returns UTF-8 on the first char code above 0xFF. For example, "café" (é is 0xE9) gives null,
     * while text containing U+20AC gives "UTF-8". Null or empty input gives null.
     */
    private fun detectCharset(contents: CharSequence?): String? {
        if (contents != null) {
            val length = contents.length
            for (i in 0 until length) {
                if (contents[i].code > 0xFF) {
                    return "UTF-8"
                }
            }
        }
        return null
    }

    /**
     * Can be called repeatedly: each call creates a new writer, matrix and bitmap from the stored
     * content.
     */
    fun encode2(): Bitmap? {
        var result: Bitmap? = null
        try {
            val writer = MultiFormatWriter()
            val matrix = writer.encode(content, format, size.width, size.height, buildHints())
            result = toBitmap(matrix)
        } catch (ignored: WriterException) {
        }
        return result
    }

    companion object
}
