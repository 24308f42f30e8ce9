/*
 * Lets a view take a nullable action, with a label-to-action spacing that defaults to 16.
 */
package app.ui.component

import app.ui.listener.ViewListeners

interface ActionView<Action : ViewListeners> {
    fun setAction(action: Action?, marginBetweenLabelToActionLabel: Int = 16)
}
