/*
 * Describes the settings a camera screen is opened with: a title, preview labels, a target path, a
 * dialog command, quality and size limits, a compress flag and optional callbacks. The sealed base
 * supplies fallback values. CameraScreenParams overrides every one of them from its constructor,
 * and its defaults repeat the base values, so callers need to pass only the title, the labels and
 * the path.
 */
package app.camera

import app.preview.PreviewLabels
import dialog.event.DialogCommand

sealed class CameraScreenConfig {

    open val title: String get() = ""

    /**
     * Unlike the getters around it, this is a stored property set once per instance in the base
     * constructor.
     */
    open val preview: PreviewLabels = PreviewLabels("")

    open val targetPath: String get() = ""

    open val state: DialogCommand get() = DialogCommand.Dismiss

    open val quality: Int get() = 100

    open val requiredWidth: Int get() = 640

    open val minRequiredWidth: Int get() = 312

    open val requiredSize: Int get() = 102400

    open val withCompress: Boolean get() = true

    open val retakeAction: (() -> Unit)? = null

    open val confirmAction: (() -> Unit)? = null

    open val imageErrorAction: (() -> Unit)? = null

    open class CameraScreenParams(
        private val cameraTitle: String,
        override val preview: PreviewLabels,
        override val targetPath: String,
        override val state: DialogCommand = DialogCommand.Dismiss,
        override val quality: Int = 100,
        override val requiredWidth: Int = 640,
        override val minRequiredWidth: Int = 312,
        override val requiredSize: Int = 102400,
        override val withCompress: Boolean = true,
        val description: String = "",
        val masking: Int = 0,
        open val closeAction: (() -> Unit)? = null,
        override val retakeAction: (() -> Unit)? = null,
        override val confirmAction: (() -> Unit)? = null,
        override val imageErrorAction: (() -> Unit)? = null,
    ) : CameraScreenConfig() {

        /**
         * Exposes the private cameraTitle argument as title; description, masking and closeAction
         * exist only on this subclass.
         */
        override val title: String
            get() = cameraTitle
    }
}
