package dialog.event

import android.view.View
import app.source2.TextLabel
import app.ui.listener.ViewListeners
import module.libraries.widget.button.WidgetButtonGhost
import module.libraries.widget.button.WidgetButtonSolid

/**
 * Represent a generic type of event on Dialog.
 *
 */
internal sealed class DialogEvent {
    /**
     * Represent [dialog.event.DialogEvent] without any value.
     */
    object Empty : DialogEvent()

    /**
     * Represent a single event when the title is set.
     */
    data class OnTitleIsSet(val title: TextLabel) : DialogEvent()

    /**
     * Represent a single event when the primary button text is set.
     */
    data class OnPrimaryButtonTextIsSet(val text: TextLabel) : DialogEvent()
    /**
     * Represent a single event when the secondary button text is set.
     */
    data class OnSecondaryButtonTextIsSet(val text: TextLabel) : DialogEvent()
    /**
     * Represent a single event when the primary button click listener is set.
     */
    data class OnPrimaryButtonClickListenerIsSet(
        val listener: ViewListeners.OnViewClick<WidgetButtonSolid>
    ) : DialogEvent()

    /**
     * Represent a single event when the secondary button click listener is set.
     */
    data class OnSecondaryButtonClickListenerIsSet(
        val listener: ViewListeners.OnViewClick<WidgetButtonGhost>
    ) : DialogEvent()

    /**
     * Represent a single event when the close icon click listener is set.
     */
    data class OnCloseIconClickListenerIsSet(
        val listener: ViewListeners.OnViewClick<View>
    ) : DialogEvent()
}
