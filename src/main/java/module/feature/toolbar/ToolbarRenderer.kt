/*
 * Applies DialogEvent values to a center toolbar and two buttons, one event at a time through
 * render. Each event subtype maps to one private handler that either sets a label or binds a click
 * listener. Events of any other subtype are ignored. Text and listener events are independent, so
 * a button's label and its click handling can arrive in either order.
 */
package module.feature.toolbar

import app.binding.bindValueLabel
import app.source2.TextLabelUtils
import dialog.event.DialogEvent
import module.libraries.widget.button.WidgetButtonGhost
import module.libraries.widget.button.WidgetButtonSolid
import module.libraries.widget.toolbar.WidgetCenterToolbar

class ToolbarRenderer(
    private val toolbar: WidgetCenterToolbar,
    private val primaryButton: WidgetButtonSolid,
    private val secondaryButton: WidgetButtonGhost
) {
    private fun renderTitle(event: DialogEvent.TitleSet) {
        toolbar.title = TextLabelUtils.format(event.title, toolbar.context)
    }
    private fun bindNavigation(event: DialogEvent.CloseIconClickListenerSet) {
        // The navigation click passes the clicked view to the listener, while the button handlers
        // pass their own button.
        toolbar.setNavigationOnClickListener { event.listener.onViewClick(it) }
    }
    /**
     * Setting a listener replaces the button's earlier one, so only the latest event's listener
     * fires.
     */
    private fun bindPrimaryClick(event: DialogEvent.PrimaryButtonClickListenerSet) { primaryButton.setOnClickListener { event.listener.onViewClick(primaryButton) } }
    private fun renderPrimary(event: DialogEvent.PrimaryButtonTextSet) { primaryButton.bindValueLabel(event.text) }
    private fun bindSecondaryClick(event: DialogEvent.SecondaryButtonClickListenerSet) { secondaryButton.setOnClickListener { event.listener.onViewClick(secondaryButton) } }
    private fun renderSecondary(event: DialogEvent.SecondaryButtonTextSet) { secondaryButton.bindValueLabel(event.text) }

    fun render(state: DialogEvent) {
        when (state) {
            is DialogEvent.TitleSet -> renderTitle(state)
            is DialogEvent.CloseIconClickListenerSet -> bindNavigation(state)
            is DialogEvent.PrimaryButtonClickListenerSet -> bindPrimaryClick(state)
            is DialogEvent.PrimaryButtonTextSet -> renderPrimary(state)
            is DialogEvent.SecondaryButtonClickListenerSet -> bindSecondaryClick(state)
            is DialogEvent.SecondaryButtonTextSet -> renderSecondary(state)
            else -> Unit
        }
    }
}
