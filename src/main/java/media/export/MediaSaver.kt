/*
 * Copies content into shared storage. saveToMediaStore reads a URI into a pending MediaStore row
 * through insertMedia, writeSafely and writeToUri, then publishes the row and deletes the local
 * source file. exportToDocuments instead copies a file under the public Documents directory and
 * returns a FileProvider URI for it.
 */
package media.export

import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import app.file.deleteIfExists
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

class MediaSaver(private val activity: Activity) {

    /**
     * Returns null when the insert yields no row or the write throws FileNotFoundException; in
     * that case the new row is deleted so no pending entry stays behind. Other exceptions from the
     * write propagate and leave the row pending.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun insertMedia(
        collection: Uri,
        contentValues: ContentValues,
        inputStream: InputStream,
        sourceFile: File
    ): Uri? {
        val resolver = activity.contentResolver
        var uri: Uri? = null // Initialize uri variable

        // Insert the file into the content resolver
        uri = resolver.insert(collection, contentValues)

        // If insertion was successful, write the file contents to the URI
        uri?.run {
            try {
                writeSafely(this, inputStream)
            } catch (e: FileNotFoundException) {
                resolver.delete(this, null, null)
                return null
            }
            // The values still hold the insert columns; clearing them makes the update touch only
            // IS_PENDING, and setting it to 0 publishes the finished file.
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(this, contentValues, null, null)
            // The source file is removed only after the row is published, so a failed write keeps
            // it.
            if (sourceFile.exists()) {
                sourceFile.delete()
            }
        }

        return uri
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns 0 or -1 at end of stream. If
     * openFileDescriptor returns null, nothing is written and no error is raised.
     */
    private fun writeToUri(uri: Uri, stream: InputStream) {
        val resolver = activity.contentResolver
        val pfd = resolver.openFileDescriptor(uri, "w")
        pfd?.run {
            FileOutputStream(fileDescriptor).use { fos ->
                val buf = ByteArray(4096)
                var bytesRead: Int
                while (stream.read(buf).also { bytesRead = it } > 0) {
                    fos.write(buf, 0, bytesRead)
                }
                stream.close()
                close()
            }
        }
    }

    /**
     * Only FileNotFoundException, which openFileDescriptor throws for a URI it cannot open, is
     * caught here, printed and rethrown. Other I/O errors reach the caller.
     */
    private fun writeSafely(uri: Uri, stream: InputStream) {
        try {
            writeToUri(uri, stream)
        } catch (e: FileNotFoundException) {
            // Handle file not found error
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Reads the bytes from uri, not from sourceFile, which is only deleted after success. Returns
     * null when the input stream cannot be opened or insertMedia fails.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveToMediaStore(
        fullFileName: String,
        date: Long,
        directory: File,
        uri: Uri,
        sourceFile: File,
        mimeType: String,
    ): Uri? {
        var mediaStoreUri: Uri? = null
        // Open the content resolver
        val resolver = activity.contentResolver
        // Open an InputStream to the selected file URI
        val inputStream = resolver.openInputStream(uri)
        // Define the content URI for the MediaStore
        val collection = MediaStore.Files.getContentUri("external")
        // Define the content values for the new file
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fullFileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.DATE_ADDED, date)
            put(MediaStore.MediaColumns.DATE_MODIFIED, date)
            // A directory File of Pictures/App is stored as Pictures/App/ with a trailing
            // separator.
            put(MediaStore.MediaColumns.RELATIVE_PATH, "$directory${File.separator}")
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        // Insert the file into the content resolver
        if (inputStream != null) {
            // use closes the input stream whether the insert returns or throws.
            mediaStoreUri = inputStream.use { insertMedia(collection, contentValues, it, sourceFile) }
        }
        return mediaStoreUri
    }

    /**
     * copyTo does not overwrite, so an existing file of the same name makes it throw, and the
     * source is deleted only after a successful copy. If the source is missing, nothing is copied
     * but a URI for the destination is still returned.
     */
    fun exportToDocuments(uriAuthority: String, fullFileName: String, sourceFile: File): Uri {
        val destinationDirectory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            "AppFiles"
        )

        if (!destinationDirectory.exists()) {
            destinationDirectory.mkdirs()
        }

        val destinationFile = File(destinationDirectory, fullFileName)

        if (sourceFile.exists()) {
            sourceFile.copyTo(destinationFile)
            sourceFile.delete()
        }
        return FileProvider.getUriForFile(activity, uriAuthority, destinationFile)
    }

    /**
     * Resolves the directory through the activity parameter, not the class field.
     */
    fun createPictureFile(activity: Activity, temporaryFileName: String): File {
        val imageFile =
            File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), temporaryFileName)
        imageFile.deleteIfExists()
        return imageFile
    }

}
