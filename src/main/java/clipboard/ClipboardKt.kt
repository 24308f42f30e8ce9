package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.copyToClipboard(label: String, text: String) {
    // Gets a handle to the clipboard service.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    // Creates a new text clip to put on the clipboard
    val clip = ClipData.newPlainText(label, text)
    // Set the clipboard's primary clip.
    clipboard?.setPrimaryClip(clip)
}
