/*
 * Adds toolbar handling over a binding activity: once the binding is set up, the toolbar becomes
 * the support action bar with no elevation and a left-arrow navigation icon. Title, subtitle and
 * visibility go through the action bar, action menus go through the center toolbar, and the home
 * item triggers back navigation. Subclasses supply getToolbar and getAppToolbar.
 */
package ui

import android.view.MenuItem
import androidx.annotation.DrawableRes
import app.resources5.DrawableIds
import module.libraries.widget.toolbar.WidgetCenterToolbar
import ui.cell.ViewCell

abstract class ToolbarActivity<Binding : androidx.viewbinding.ViewBinding> : BindingActivity<Binding>(),
        ToolbarHost {

    private val navigationIconEnabled = true
    /**
     * Null when the toolbar is not a WidgetCenterToolbar, which makes action menu calls do
     * nothing.
     */
    private fun getCenterToolbar() = (getToolbar() as? WidgetCenterToolbar)

    protected open fun setupActionBar() {
        setSupportActionBar(getToolbar())
        supportActionBar?.apply {
            elevation = 0f
        }
    }

    open fun isNavigationIconEnabled() = navigationIconEnabled

    override fun setNavigationIcon2(@DrawableRes icon: Int) {

        getToolbar().apply {
            // An icon id of 0, or a disabled navigation icon, removes the icon.
            this.navigationIcon =
                if (isNavigationIconEnabled() && icon != 0)
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.context, icon) else null
        }
    }

    override fun setActionBarVisible(visible: Boolean) {
        if (visible) {
            supportActionBar?.show()
        } else {
            supportActionBar?.hide()
        }
    }
    override fun setToolbarVisible(visible: Boolean) {
        getAppToolbar().setOpaque(visible)
    }

    override fun setToolbarSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    override fun setActionMenu(cell: ViewCell?) {
        getCenterToolbar()?.setActionMenu(cell)
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun clearActionMenu() {
        getCenterToolbar()?.setActionMenu(null)
    }

    override fun setupBinding(binding: Binding) {
        setupActionBar()
        setNavigationIcon2(
            DrawableIds.ic_medium_outlinetint_arrow_left)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The superclass result is still returned after going back.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
