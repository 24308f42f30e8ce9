package devtools

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import java.io.File
import java.net.URL
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

/**
 * The host's part of Android's DownloadManager (a device service): Robolectric's shadow only
 * records enqueued requests. [run] fetches each new request's URL into its destination file and
 * broadcasts ACTION_DOWNLOAD_COMPLETE with its id, as the system service does when a download ends.
 * [AppScreen.idle] runs it; it tells whether a download ended.
 */
object HostDownloads {
    private val done = HashSet<Long>()

    fun run(context: Context): Boolean {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return false
        val shadow = Shadow.extract<ShadowDownloadManager>(manager)
        if (shadow.requestCount == 0) { done.clear(); return false }
        val before = done.size
        for (id in 0L..(shadow.requestCount + done.size + 1).toLong()) {
            val request = shadow.getRequest(id) ?: continue
            if (!done.add(id)) continue
            val shadowRequest = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
            val target = File(shadowRequest.destination.path ?: continue)
            target.parentFile?.mkdirs()
            URL(shadowRequest.uri.toString()).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL
            context.sendBroadcast(
                Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
            )
        }
        return done.size > before
    }
}
