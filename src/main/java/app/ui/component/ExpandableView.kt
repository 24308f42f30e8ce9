/*
 * Sets the expanded state and registers an expansion listener typed by the view.
 */
package app.ui.component

import app.ui.listener.ViewListeners

interface ExpandableView<View> {
    fun setExpanded(expand: Boolean)
    fun setOnExpandedListener(listener: ViewListeners.ViewEvents<View>)
}
