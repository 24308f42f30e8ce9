/*
 * Builds a chooser for picking one local image and maps the reply to its URI, or null on cancel or
 * missing data.
 */
package app.scanner.ids

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

internal class ImagePickerContract : ActivityResultContract<Int, Uri?>() {

    override fun createIntent(context: Context, input: Int): Intent {

        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_PICK
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }

        return Intent.createChooser(intent, "Select Image")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {

        // Needs both RESULT_OK and a non-null intent; intent.data itself may still be null.
        return if (intent != null && resultCode == Activity.RESULT_OK) {
            intent.data
        } else {
            null
        }
    }
}
