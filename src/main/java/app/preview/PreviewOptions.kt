/*
 * Subclass of PreviewConfig that overrides all ten properties and passes each one to the base
 * constructor, but without defaults, so callers must supply every value explicitly.
 */
package app.preview

import android.net.Uri

open class PreviewOptions(
    override val preview: PreviewLabels,
    override val imagePath: Uri,
    override val quality: Int,
    override val requiredWidth: Int,
    override val minRequiredWidth: Int,
    override val requiredSize: Int,
    override val withCompress: Boolean,
    override val retakeAction: (() -> Unit)?,
    override val confirmAction: (() -> Unit)?,
    override val imageErrorAction: (() -> Unit)?
) : PreviewConfig(
    preview,
    imagePath,
    quality,
    requiredWidth,
    minRequiredWidth,
    requiredSize,
    withCompress,
    retakeAction,
    confirmAction,
    imageErrorAction
)
