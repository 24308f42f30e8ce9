/*
 * Groups single-method callback types, each generic in the view it reports, for clicks, selection
 * changes and toggles. Lambdas can implement them.
 */
package app.ui.listener

interface ViewListeners {
    interface ViewEvents<View>: ViewListeners
    fun interface OnViewClick<View> : ViewListeners {
        fun onViewClick(view: View)
    }
    fun interface OnSelectionListener<View> : ViewListeners {
        fun onSelectionChanged(view: View, isSelected: Boolean)
    }
    fun interface OnToggleListener<View> : ViewListeners {
        fun onToggled(view: View, isOn: Boolean)
    }
}
