/*
 * Data class pairing an image Uri and title with two private, mutable action labels.
 */
package app.preview

import android.net.Uri

data class PreviewModel(
    val imageFile: Uri,
    val title: String,
    private var primaryAction: String = "",
    private var secondaryAction: String = ""
)
