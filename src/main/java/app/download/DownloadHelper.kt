/*
 * Queues a URL with the system DownloadManager into the public Downloads folder and rebuilds that
 * file's local path. Both methods name the file by the text after the URL's last slash, so
 * getLocalFilePath matches where enqueueDownload saves for the same URL.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

object DownloadHelper {
    fun enqueueDownload(url: String, titleDownload: String, context: Context): Long {
        // "a/b/c.pdf" gives "c.pdf"; with no slash, -1 + 1 = 0 keeps the whole string.
        val fileName = url.substring(url.lastIndexOf('/') + 1)

        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setDescription(titleDownload)
            .setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or
                    DownloadManager.Request.NETWORK_MOBILE
            )
            .setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Returns the manager's id for this queued download.
        return downloadManager.enqueue(request)
    }

    fun getLocalFilePath(url: String): String {
        val fileName = url.substring(url.lastIndexOf('/') + 1)
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ),
            fileName
        )
        return file.absolutePath
    }
}
