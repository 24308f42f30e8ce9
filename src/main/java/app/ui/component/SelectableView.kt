/*
 * Sets the selection state and registers a selection listener typed by the view.
 */
package app.ui.component

import app.ui.listener.ViewListeners

interface SelectableView<View> {
    fun setSelected(select: Boolean)
    fun setOnSelectedListener(listener: ViewListeners.OnSelectionListener<View>)
}
