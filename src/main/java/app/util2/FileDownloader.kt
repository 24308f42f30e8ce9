/*
 * Starts system downloads into the public Downloads folder and works out where such a file ends
 * up. Both methods take the file name from the text after the last slash of the url. A path from
 * getDownloadPath therefore matches the destination enqueueDownload used for the same url.
 */
package app.util2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

object FileDownloader {

    fun enqueueDownload(url: String, titleDownload: String, context: Context): Long {
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setDescription(titleDownload)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // The returned id is what DownloadManager uses to query or cancel this download later.
        return downloadManager.enqueue(request)
    }

    /**
     * Only computes the path; it does not check that the file exists or that the download has
     * finished.
     */
    fun getDownloadPath(url: String): String {
        val fileName = url.substring(url.lastIndexOf("/") + 1)
        return File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), fileName
        ).absolutePath
    }
}
