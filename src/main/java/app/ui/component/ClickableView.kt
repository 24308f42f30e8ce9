/*
 * Accepts a nullable click listener typed by the view it reports.
 */
package app.ui.component

import app.ui.listener.ViewListeners

interface ClickableView<View> {
    fun setOnClickListener(listener: ViewListeners.OnViewClick<View>?)
}
