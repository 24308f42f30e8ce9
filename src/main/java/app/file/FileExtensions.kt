package app.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Streams the file in 8 KiB chunks, so memory use stays flat for any file size. Result is always
 * 32 lowercase hex characters.
 */
fun File.computeMd5(): String {
    val md: MessageDigest = MessageDigest.getInstance("MD5")
    FileInputStream(this).use { fis ->
        val buffer = ByteArray(1024 * 8)
        // The sequence ends when read returns -1 (end of stream), so every chunk read is hashed.
        generateSequence {
            val bytesRead = fis.read(buffer)
            if (bytesRead == -1) null else bytesRead
        }.forEach { bytesRead ->
            md.update(buffer, 0, bytesRead)
        }
    }
    // Each byte becomes two digits, so 0x0a gives "0a" and a negative byte -1 gives "ff".
    return md.digest().joinToString("") { "%02x".format(it) }
}

/**
 * Copies the data behind the content URI provided into a file and returns the file's Uri.
 * Copy failures are ignored.
 *
 * @param [uri]  - Content URI from which data has to be copied
 * @param [file] - new File to which the data has to be copied
 *
 * @return Returns Uri from file created
 * */
suspend fun Context.createCopyAndReturnRealPath(
    uri: Uri,
    file: File
): Uri = withContext(Dispatchers.IO) {

    // Qualified because inside withContext the plain receiver is the CoroutineScope.
    val contentResolver: ContentResolver = this@createCopyAndReturnRealPath.contentResolver

    // Exceptions are swallowed, so a failed or partial copy still returns the Uri.
    runCatching {
        // A null stream skips the copy and leaves the file untouched.
        contentResolver.openInputStream(uri)?.use { inputStream ->

            FileOutputStream(file).use { outputStream ->

                val buf = ByteArray(4096)

                while (true) {
                    val sz = inputStream.read(buf)
                    if (sz <= 0) break
                    outputStream.write(buf, 0, sz)
                }
            }
        }
    }
    return@withContext Uri.fromFile(file)
}

/**
 * Does nothing when the file is absent.
 */
fun File.deleteIfExists() {
    if (exists()) delete()
}
