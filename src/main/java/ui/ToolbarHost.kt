package ui

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import module.libraries.widget.toolbar.WidgetAppToolbar
import ui.cell.ViewCell

/**
 * Operations a screen exposes for driving its toolbar, action bar, title, subtitle, navigation
 * icon and action menu.
 */
interface ToolbarHost {
    fun setNavigationIcon2(@DrawableRes icon: Int)
    fun getToolbar(): Toolbar
    fun setActionBarVisible(visible: Boolean)
    fun setToolbarVisible(visible: Boolean)
    fun getAppToolbar(): WidgetAppToolbar
    fun setToolbarSubtitle(subtitle: String)
    /**
     * Passing null is allowed.
     */
    fun setActionMenu(cell: ViewCell?)
    fun setToolbarTitle(title: String)
    fun clearActionMenu()
}
