package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

/**
 * Helper for decoding bitmaps and reading image orientation using ExifInterface.
 */
object ExifHelper {

    private fun openExifStream(context: Context, imageUri: Uri): ExifInterface? {
        return try {
            val scheme = imageUri.toString()
            when {
                scheme.startsWith("file://") -> {
                    val path = imageUri.path
                    if (path.isNullOrEmpty()) null else ExifInterface(path)
                }
                scheme.startsWith("content://") -> {
                    // A null stream counts as unsupported; use closes the stream once
                    // ExifInterface has read the header.
                    val inputStream = context.contentResolver.openInputStream(imageUri)
                        ?: return null
                    inputStream.use { ExifInterface(it) }
                }
                else -> null
            }
        } catch (e: IOException) {
            // IOExceptions end here as null, so readOrientation reports them as angle -1f, not 0f.
            e.printStackTrace()
            null
        }
    }

    /**
     * Decode bitmap from [Uri]
     *
     * @param context Application context to access contentResolver
     * @param imageUri Uri of the image to decode
     * @return Decoded bitmap, or null if failed
     */
    fun decodeBitmap(context: Context, imageUri: Uri): Bitmap? {
        // Returns null when no descriptor is opened or decoding fails; openFileDescriptor errors
        // are not caught.
        return context.contentResolver.openFileDescriptor(imageUri, "r")?.use { pfd ->
            BitmapFactory.Options().apply {
                // RGB_565 stores 2 bytes per pixel instead of 4 with no alpha: a 4000x3000 image
                // takes about 24 MB rather than 48 MB.
                inJustDecodeBounds = false
                inPreferredConfig = Bitmap.Config.RGB_565
                inDither = true
            }.let { opts ->
                BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor, null, opts)
            }
        }
    }

    /**
     * Read orientation of image from [Uri]
     *
     * @param context Application context to access contentResolver
     * @param imageUri Uri of the image to read orientation
     * @return [ImageOrientation] containing orientation and rotation angle
     *
     * Uri schemes supported:
     * 1. `content://`
     * 2. `file://`
     */
    fun readOrientation(context: Context, imageUri: Uri): ImageOrientation {
        return try {
            // 1️⃣ Ensure URI scheme is supported
            val exifReader = openExifStream(context, imageUri) ?: return ImageOrientation(
                ExifInterface.ORIENTATION_UNDEFINED,
                -1f
            )

            // 2️⃣ Read EXIF orientation
            when (exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                ExifInterface.ORIENTATION_ROTATE_90 ->
                    ImageOrientation(ExifInterface.ORIENTATION_ROTATE_90, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 ->
                    ImageOrientation(ExifInterface.ORIENTATION_ROTATE_180, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 ->
                    ImageOrientation(ExifInterface.ORIENTATION_ROTATE_270, 270f)
                // Flip orientations keep their constant but carry no rotation angle.
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL ->
                    ImageOrientation(ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 0f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL ->
                    ImageOrientation(ExifInterface.ORIENTATION_FLIP_VERTICAL, 0f)
                ExifInterface.ORIENTATION_TRANSPOSE ->
                    ImageOrientation(ExifInterface.ORIENTATION_TRANSPOSE, 270f)
                ExifInterface.ORIENTATION_TRANSVERSE ->
                    ImageOrientation(ExifInterface.ORIENTATION_TRANSVERSE, 90f)
                ExifInterface.ORIENTATION_NORMAL ->
                    ImageOrientation(ExifInterface.ORIENTATION_NORMAL, 0f)
                else ->
                    ImageOrientation(ExifInterface.ORIENTATION_UNDEFINED, 0f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ImageOrientation(ExifInterface.ORIENTATION_UNDEFINED, 0f)
        }
    }
}
