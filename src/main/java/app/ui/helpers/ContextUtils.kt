/*
 * Collects Context extensions for intents, the clipboard, manifest metadata, media queries and raw
 * screen size. It also has two bounded walks down the ContextWrapper chain, each returning the
 * first context of the wanted type or null.
 */
package app.ui.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import java.io.File

fun Context.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

fun Context.copyToClipboard(text: CharSequence) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    // The clip label is fixed, and when no ClipboardManager is returned the copy is skipped.
    val clip = ClipData.newPlainText("sampleApp", text)
    clipboard?.setPrimaryClip(clip)
}

fun Context.findFragmentActivity(maxStack: Int = 20): FragmentActivity? {
    var curContext = this
    var remaining = maxStack
    // Walks down the wrapper chain until an activity is found or the limit is used up
    while (--remaining > 0 && curContext !is FragmentActivity) {
        // With the pre-decrement, a maxStack of 20 allows at most 19 unwraps, and a context that
        // is not a wrapper ends the walk early.
        curContext = (curContext as? ContextWrapper)?.baseContext ?: break
    }
    return curContext as? FragmentActivity
}

/**
 * Uses the system Resources rather than this context's own, so the receiver is never consulted.
 */
val Context.screenHeight get() = Resources.getSystem().displayMetrics.heightPixels

val Context.screenWidth get() = Resources.getSystem().displayMetrics.widthPixels

fun Context.getMetaDataString(name: String): String? {
    // A package-name lookup failure, absent metadata or a missing key all give null.
    return try {
        val app = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        app.metaData?.getString(name)
    } catch (exception: PackageManager.NameNotFoundException) {
        null
    }
}

fun Context.getFileUriFromContent(uri: Uri): Uri? {
    // use closes the cursor, and a null cursor, an empty result or no DATA column each give null.
    return contentResolver.query(uri, null, null, null, null).use {
        val index = it?.getColumnIndex(MediaStore.MediaColumns.DATA) ?: -1
        val fileName = if (it != null && it.moveToFirst() && index >= 0) it.getString(index) else null
        if (fileName != null) Uri.fromFile(File(fileName)) else null
    }
}

fun Context.findLifecycleOwner(maxStack: Int = 20): LifecycleOwner? {
    var curContext = this
    var remaining = maxStack
    // Walks down the wrapper chain until an owner is found or the limit is used up
    while (remaining-- > 0 && curContext !is LifecycleOwner) {
        // With the post-decrement, a maxStack of 20 allows up to 20 unwraps.
        curContext = (curContext as? ContextWrapper)?.baseContext ?: break
    }
    return curContext as? LifecycleOwner
}
