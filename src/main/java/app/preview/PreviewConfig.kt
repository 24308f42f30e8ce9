/*
 * Holds preview settings: labels, image Uri, compression limits with defaults such as quality 100,
 * width 640 and size 102,400, and optional callbacks.
 */
package app.preview

import android.net.Uri

open class PreviewConfig(
    open val preview: PreviewLabels,
    open val imagePath: Uri,
    open val quality: Int = 100,
    open val requiredWidth: Int = 640,
    open val minRequiredWidth: Int = 312,
    open val requiredSize: Int = 100 * 1024,
    open val withCompress: Boolean = true,
    open val retakeAction: (() -> Unit)? = null,
    open val confirmAction: (() -> Unit)? = null,
    open val imageErrorAction: (() -> Unit)? = null
)
