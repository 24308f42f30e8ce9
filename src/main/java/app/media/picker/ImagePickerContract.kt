/*
 * Opens a chooser for picking a device image and maps the returned result to the chosen image's
 * Uri, or to null.
 */
package app.media.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.result.ResultContract

class ImagePickerContract : ResultContract<Int, Uri?>() {
    companion object {
        private const val GALLERY_DATA_TYPE = "image/*"
        private const val PICK_ACTION = "android.intent.action.PICK"
    }

    override fun createIntent(context: Context, input: Int): Intent {
        return Intent().apply {
            type = GALLERY_DATA_TYPE
            action = PICK_ACTION
            // Asks pickers to offer only images stored on the device.
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }.let {
            Intent.createChooser(it, "Select Image")
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A missing intent, a result code other than RESULT_OK (such as a cancel) or empty data
        // each yield null.
        return when {
            intent == null -> null
            resultCode != Activity.RESULT_OK -> null
            intent.data == null -> null
            else -> intent.data
        }
    }

}
