package app.navigation

import androidx.viewbinding.ViewBinding
import android.content.Context
import app.resources5.DrawableIds
import app.ui.base.ViewBindingFragment
import ui.ToolbarHost
import ui.cell.ViewCell

/**
 *
 * Fragment with a handle to the parent's navigation action and toolbar
 *
 **/
abstract class ToolbarNavigationFragment<Binding : ViewBinding, Action : PageNavigator> :
    ViewBindingFragment<Binding>() {
    private var cachedAction: Action? = null
    private var toolbarController: ToolbarHost? = null
    private var menu: ViewCell? = null

    // region toolbar
    open val navigationIconRes = DrawableIds.ic_medium_outlinetint_arrow_left
    open val showHome = true
    open val showTitle = true
    open fun getSubtitle(): String = ""
    open fun getTitle(): String = ""
    protected fun applyToolbarConfig() {
        toolbarController?.apply {
            setNavigationIcon2(navigationIconRes)
            setToolbarVisible(showHome)
            setActionBarVisible(showTitle)
            
            // getSubtitle feeds the toolbar title and getTitle the subtitle; an empty getSubtitle
            // keeps the current title.
            if (getSubtitle().isNotEmpty()) {
                setToolbarTitle(getSubtitle())
            }
            setToolbarSubtitle(getTitle())
            setActionMenu(getMenu())
        }
    }

    override fun initializeView(binding: Binding) {
        applyToolbarConfig()
    }

    // endregion

    // region lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * resolve action here because [ToolbarNavigationFragment] is typically added
         * once parent [BaseNavigationFragment] initialized [Action]. If [requireAction] is accessed
         * before parent [BaseNavigationFragment] getAction will be null.
         * */
        cachedAction = resolveAction()
        // Throws ClassCastException if the host activity does not implement ToolbarHost.
        toolbarController = context as ToolbarHost

    }

    /**
     * Returns the cached action first. Otherwise it asks the host activity, and gives null when
     * that is not a BaseNavigationFragment.
     */
    private fun resolveAction(): Action? =
        cachedAction ?: (requireActivity() as? BaseNavigationFragment<*, *>)
            ?.getAction()
            ?.let { it as? Action }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that the next attach resolves the action and host again.
        cachedAction = null
        toolbarController = null
    }
    // endregion

    // TODO: add another way to avoid using required as not null
    // region public assets

    protected fun requireAction(): Action = resolveAction()!!

    /**
     * Throws NullPointerException outside the onAttach to onDetach window.
     */
    protected fun requireToolbarController(): ToolbarHost = toolbarController!!

    open fun clearToolbar() {
        toolbarController?.clearActionMenu()
    }

    open fun getMenu(): ViewCell? = menu

    open fun setMenu(menu: ViewCell?){
        this.menu = menu
    }

    open fun refreshMenu() {
        // Does nothing when no menu is set or the fragment is detached.
        getMenu()?.let { toolbarController?.setActionMenu(it) }
    }

    open fun updateMenu(menu: ViewCell) {
        // The menu is stored even when detached, so the next initializeView shows it through
        // applyToolbarConfig.
        setMenu(menu)
        toolbarController?.setActionMenu(menu)
    }

    // endregion
}
