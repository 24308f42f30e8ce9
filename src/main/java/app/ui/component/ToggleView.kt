/*
 * Sets the toggle state and registers a toggle listener typed by the view.
 */
package app.ui.component

import app.ui.listener.ViewListeners

interface ToggleView<View> {
    fun setToggle(toggle: Boolean)
    fun setOnToggledListener(listener: ViewListeners.OnToggleListener<View>)
}
