/*
 * Turns server error codes and dialog choices into app-level actions: going to the home screen and
 * ending the process, opening this app's store listing, sending a logout event, composing a
 * support email or reloading. Both error handlers branch on the string in ResponseMetadata.data
 * and feed into restartApp, openPlayStore and sendSupportEmail, which hands off to sendEmail.
 * Because restartApp ends the process, nothing queued after it runs.
 */
package ui.extensions

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat.IntentBuilder
import androidx.lifecycle.LifecycleCoroutineScope
import app.bottomsheet.BlockingAction
import app.bottomsheet.DialogResult
import app.events.DialogEvent
import app.events.EventChannel
import app.resources3.ResponseMetadata
import app.resources3.StringRes
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.system.exitProcess

fun Activity.restartApp() {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(intent)
    finish()
    // Ends the process right after starting the home screen, so any code after a restartApp call
    // never executes.
    exitProcess(0)
}

fun Activity.handleErrorAction(error: ResponseMetadata, actionType: BlockingAction) {
    // Codes outside the listed strings match no branch and do nothing, while "0333" and "BL901"
    // restart whatever actionType is.
    when (error.data) {
        "0333", "BL901" -> restartApp()
        "100" -> {
            if (actionType == BlockingAction.PRIMARY_ACTION) {
                finish()
                this.openPlayStore()
            } else restartApp()
        }
    }
}

fun Activity.handleErrorWithBottomSheetGeneral(
    error: ResponseMetadata,
    actionType: DialogResult,
    handleReload: () -> Unit,
    lifecycleScope: LifecycleCoroutineScope,
    eventBus: EventChannel
) {
    // Only PRIMARY_ACTION reacts. Within it, any code other than "100", "401" or "100003" calls
    // handleReload, and the logout event is sent on the IO dispatcher inside lifecycleScope.
    when (actionType) {
        DialogResult.PRIMARY_ACTION -> when (error.data) {
            "100" -> this.openPlayStore()
            "401" -> lifecycleScope.launch(Dispatchers.IO) { eventBus.sendEvent(DialogEvent.LOGOUT) }
            "100003" -> sendSupportEmail(
                subject = getString(StringRes.mila_user_help_label_subject_email),
                message = getString(StringRes.mila_user_help_label_body_email)
            )
            else -> handleReload.invoke()
        }
        else -> Unit
    }
}

fun Context.openPlayStore(appId: String = "com.example.app") {
    val uri = Uri.parse("market://details?id=" + appId)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    var found = false

    val otherApps = packageManager.queryIntentActivities(intent, 0)
    for (otherApp in otherApps) {
        // When the Play Store package is among the resolved handlers, the market URI goes straight
        // to it instead of to any other app that claims the scheme.
        if (otherApp.activityInfo.applicationInfo.packageName == "com.android.vending") {
            val otherAppActivity = otherApp.activityInfo
            val componentName = ComponentName(otherAppActivity.applicationInfo.packageName, otherAppActivity.name)

            // NEW_TASK is needed because the receiver may be a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.component = componentName
            startActivity(intent)
            found = true
            break
        }
    }

    // Falls back to the web listing when no Play Store activity resolved.
    if (!found) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)))
    }
}

fun Activity.sendEmail(email: String, subject: String, message: String) {
    IntentBuilder.from(this)
        .setType("message/rfc822")
        .addEmailTo(email)
        .setSubject(subject)
        .setText(message)
        .setChooserTitle("Pilih aplikasi email")
        .startChooser()
}

/**
 * Each argument defaults to a string resource, and the bottom-sheet handler overrides subject and
 * message but keeps the default address.
 */
fun Activity.sendSupportEmail(
    email: String = this.getString(StringRes.support_email_address), 
    subject: String = this.getString(StringRes.email_subject), 
    message: String = this.getString(StringRes.email_content)) {

    this.sendEmail(email, subject, message)
}
