/*
 * Holds immutable display data for an info widget, with defaults for every field so callers set
 * only what differs.
 */
package app.widget3

import androidx.appcompat.widget.AppCompatTextView
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.listener.ViewListeners

data class WidgetInfoState(
    val title: TextLabel = TextLabel.empty,
    val description: TextLabel = TextLabel.empty,
    val backgroundRes: Int = 0,
    val icon: ImageSource? = null,
    val isIconVisible: Boolean = false,
    val link: TextLabel? = null,
    val onLinkClicked: ViewListeners.OnViewClick<AppCompatTextView>? = null,
    val actionImage: ImageSource? = null,
    val descriptionMaxLines: Int = 2,
    val titleMaxLines: Int = 1
) {

    /**
     * An empty companion lets other code declare extension members on WidgetInfoState.
     */
    companion object
}
