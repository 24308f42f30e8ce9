package app.navigation

import a2.a_2
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.navigation.NavigationListener
import l1.m_2
import l1.q_2
import l1.s_2
import l1.v_2
import ui.ToolbarActivity

/**
 *
 * Hosts the navigation graph, creates the page action and keeps the toolbar title
 * in sync with the current destination
 *
 **/
abstract class BaseNavigationFragment<Binding: a_2, Action: PageNavigator> :
    ToolbarActivity<Binding>(), NavigationListener {
    private lateinit var navGraph: s_2
    private var navController: m_2? = null
    private var navArguments: Bundle? = null
    private var action: Action? = null

    protected abstract fun getNavigationGraphId(): Int

    protected fun findNavHostFragment(): Fragment? = supportFragmentManager.findFragmentById(getNavHostId())

    protected abstract fun getNavHostId(): Int

    protected open fun setUpNavigation() {
        getNavController()?.let{ navController ->
            navController.h0(
                loadNavGraph(
                    navController.E()
                ),
                getNavArguments()
            )
            navController.p { controller, destination, arguments ->

                setToolbarTitle(
                    title = getDestinationTitle(destination, arguments)?.toString() ?: ""
                )

                // Subclasses see the change only after the toolbar title is updated.
                onDestinationChanged(controller, destination, arguments)
            }
        }
    }

    protected open fun getDestinationTitle(
        destination: q_2,
        arguments: Bundle?
    ): CharSequence? = destination.r()

    override fun setupBinding(binding: Binding) {
        // Order matters: the action is created before setUpNavigation, and
        // ToolbarNavigationFragment reads it through getAction.
        super.setupBinding(binding)

        val navController = getNavController()

        action = navController?.let { createAction(it) }

        setUpNavigation()
    }

    private fun loadNavGraph(
        navInflater: v_2
    ): s_2 {

        // The graph is kept in navGraph and passed to onGraphAttached before the controller
        // receives it.
        navGraph = navInflater.b(getNavigationGraphId())

        return navGraph.also {
            onGraphAttached(it)
        }
    }

    protected abstract fun createAction(navController: m_2): Action

    //region get assets
    open fun getNavArguments() = navArguments

    fun getNavController(): m_2? {
        // The host is looked up once; later calls return the cached controller.
        if (navController == null)
            navController = getNavHostFragment().navController
        return navController
    }

    /**
     * Throws when no fragment, or one of another type, sits at getNavHostId.
     */
    fun getNavHostFragment() = findNavHostFragment() as NavHostFragment

    fun getAction() = action

                                    //endregion

}
