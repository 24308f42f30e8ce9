/*
 * Defines the commands a sheet accepts: its title, its solid primary and ghost secondary button
 * texts, and click listeners for those buttons and the close icon. Because the class is sealed, a
 * `when` over these six cases can be exhaustive.
 */
package ui.sheet2

import android.view.View
import app.source2.TextLabel
import app.ui.listener.ViewListeners
import module.libraries.widget.button.WidgetButtonGhost
import module.libraries.widget.button.WidgetButtonSolid

sealed class SheetAction {
    data class SetTitle(val title: TextLabel) : SheetAction()
    data class SetPrimaryButtonText(val text: TextLabel) : SheetAction()
    data class SetSecondaryButtonText(val text: TextLabel) : SheetAction()
    data class SetOnPrimaryButtonClickListener(val listener: ViewListeners.OnViewClick<WidgetButtonSolid>) : SheetAction()
    data class SetOnSecondaryButtonClickListener(val listener: ViewListeners.OnViewClick<WidgetButtonGhost>) : SheetAction()
    data class SetCloseIconOnClickListener(val listener: ViewListeners.OnViewClick<View>) : SheetAction()
}
