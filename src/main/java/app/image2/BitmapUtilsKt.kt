/*
 * Bitmap helpers that shrink JPEG output under a byte limit, correct orientation, save to the
 * shared gallery or a file, and scale into a size range. Compression recurses over falling quality
 * into one reused stream. Gallery saving inserts a MediaStore row and writes through it, and on
 * every release except Android Q it swaps the content Uri for a file Uri.
 */
package app.image2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.file.deleteIfExists
import app.image.ImageOrientation
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

// Lowers the JPEG quality in steps of 5 until the output fits into maxBytes
private fun Bitmap.compressToQuality(
    maxBytes: Int,
    outputStream: ByteArrayOutputStream,
    quality: Int
) {
    // Clearing the stream first keeps only the latest attempt's bytes, so size() measures that
    // attempt alone.
    outputStream.reset()
    compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

    // Stops once the output fits or quality reaches 0; from 100 that is at most 21 attempts, and
    // the quality-0 result is kept even if still over maxBytes.
    if (outputStream.size() > maxBytes && quality > 0) {
        compressToQuality(maxBytes, outputStream, quality - 5)
    }
}

fun Bitmap.compressToStream(maxBytes: Int, outputStream: ByteArrayOutputStream) =
    compressToQuality(maxBytes, outputStream, 100)


//#####################################################################################
//###################################### Rotate #######################################
//#####################################################################################

fun Bitmap.rotateBitmap(orientation: ImageOrientation, uriScheme: String? = "file"): Bitmap {
    val matrix = Matrix()
    var imageOrientation = orientation

    // For file Uris with no EXIF orientation, a landscape bitmap is treated as rotated 90°; for
    // example, 4000x3000 comes out 3000x4000.
    if (uriScheme == "file") {
        if (imageOrientation.orientation == 0)
            if (this.height < this.width)
                imageOrientation = ImageOrientation(6, 90f)
    }

    // Mirroring is applied first and rotation after; any other orientation gets no mirroring.
    when (imageOrientation.orientation) {
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSVERSE -> matrix.postScale(-1f, 1f)
        else -> matrix.postScale(1f, 1f)
    }
    matrix.postRotate(imageOrientation.angle)

    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}


//#####################################################################################
//##################################### Save Bitmap ###################################
//#####################################################################################

fun Bitmap.saveToGallery(context: Context): Uri {
    val displayName = System.currentTimeMillis().toString() + ".jpg"
    val relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "SampleWallet"

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)
    }

    // If MediaStore returns no row, a file Uri under the fixed storage root is used instead.
    var uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        ?: buildStoragePath(relativeLocation, displayName)

    val stream = context.contentResolver.openOutputStream(uri)
    compress(Bitmap.CompressFormat.JPEG, 100, stream)
    stream?.close()

    // Except on Android Q, the content Uri is replaced by a file Uri read from the DATA column,
    // falling back to the built path.
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
        uri = getRealPath(context, uri) ?: buildStoragePath(relativeLocation, displayName)
    }

    return uri
}

private fun getRealPath(context: Context, uri: Uri): Uri? {
    context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        cursor.moveToFirst()
        // Reads the first row's DATA path; returns null when it is null or when the query gives no
        // cursor.
        return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
            ?.let { path ->
                Uri.fromFile(File(path))
            }
    }
    return null
}

private fun buildStoragePath(path: String, fileName: String): Uri {
    return Uri.fromFile(File("/storage/emulated/0/" + path + File.separator + fileName))
}


//#####################################################################################
//###################################### Scaling ######################################
//#####################################################################################

fun Bitmap.scaleToRange(sizeRange: IntRange): Bitmap {
    val aspectRatio = height.toFloat() / width

    // Check if current bitmap is already within the target range
    if (width in sizeRange && height in sizeRange) return this

    val (targetWidth, targetHeight) = if (width > height) {
        // The longer side becomes range.last if it exceeds range.first, else range.first. With
        // range 500..1000, 2000x1500 becomes 1000x750 and 300x200 becomes 500x333. Square bitmaps
        // take the else branch.
        val newWidth = if (width > sizeRange.first) sizeRange.last else sizeRange.first
        val newHeight = newWidth * aspectRatio
        newWidth to newHeight
    } else {
        val newHeight = if (height > sizeRange.first) sizeRange.last else sizeRange.first
        val newWidth = newHeight / aspectRatio
        newWidth to newHeight
    }

    // Fractional sizes are truncated by toInt.
    return Bitmap.createScaledBitmap(this, targetWidth.toInt(), targetHeight.toInt(), true)
}

fun Bitmap.saveToFile(dest: File, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG, quality: Int = 100) {
	dest.deleteIfExists()
	// use closes the stream even if compress throws.
	FileOutputStream(dest).use { stream ->
		this.compress(compressFormat, quality, stream)
		stream.close()
	}
}
