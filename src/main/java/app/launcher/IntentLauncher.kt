package app.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.resources3.StringRes
import id.branero.mila.PlaceHolderActivity
import java.io.File
import ui.extensions.openPlayStore
import ui.extensions.sendEmail as composeEmail

/**
 * Screens outside the current flow: the app's restart (login), the device home, the store
 * listing, an email to support and a downloaded file.
 */
object IntentLauncher {

    /**
     * Restarts the app through its launcher activity (which opens login) on a new task; every
     * screen of the old task is closed.
     */
    fun openPlaceholder(activity: Activity) {
        val intent = Intent(activity, PlaceHolderActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    /**
     * Leaves the app for the device's home screen and closes the app's screens.
     */
    fun navigateHome(activity: Activity) {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    fun openAppStore(context: Context, appId: String) = context.openPlayStore(appId)

    /**
     * Opens an email to the support address with [subject] and [body].
     */
    fun sendEmail(activity: Activity, subject: String, body: String) =
        activity.composeEmail(activity.getString(StringRes.support_email_address), subject, body)

    /**
     * Opens [file] of MIME type [fileType] in an app that can show it.
     */
    fun openFile(activity: Activity, file: File, fileType: String) {
        val uri = FileProvider.getUriForFile(activity, "com.example.app.provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, fileType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
