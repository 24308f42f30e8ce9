/*
 * Finds a NavHostFragment through supportFragmentManager and wires its NavController once the view
 * binding is ready. setupBinding resolves the controller, builds the subclass's page navigator
 * from it, and then installs the inflated graph with optional arguments. Each destination change
 * is copied into the toolbar title and then passed on to onDestinationChanged.
 */
package app.navigation

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.navigation.NavigationListener
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import ui.ToolbarActivity

/**
 *
 * Hosts the navigation graph, creates the page action and keeps the toolbar title
 * in sync with the current destination
 *
 **/
abstract class BaseNavigationFragment<Binding: ViewBinding, Action: PageNavigator> :
    ToolbarActivity<Binding>(), NavigationListener {
    private lateinit var navGraph: NavGraph
    /**
     * The controller is cached once the nav host is found. While the host fragment is absent it
     * stays null, and the next call looks it up again.
     */
    private var hostNavController: NavController? = null
    private var navArguments: Bundle? = null
    /**
     * Null until setupBinding runs, and it stays null if no NavController was found at that point.
     */
    private var action: Action? = null

    protected abstract fun getNavigationGraphId(): Int

    /** The same as getNavController(), for subclasses that read it as a property. */
    protected val navController: NavController?
        @JvmName("currentNavController") get() = getNavController()

    protected fun findNavHostFragment(): Fragment? = supportFragmentManager.findFragmentById(getNavHostId())

    protected abstract fun getNavHostId(): Int

    protected open fun setUpNavigation() {
        // Does nothing when no NavHostFragment is present, so neither the graph nor the title
        // listener is installed.
        getNavController()?.let{ navController ->
            navController.setGraph(
                loadNavGraph(
                    navController.navInflater
                ),
                getNavArguments()
            )
            // A null title becomes an empty string, and setToolbarTitle runs before subclasses
            // receive onDestinationChanged.
            navController.addOnDestinationChangedListener { controller, destination, arguments ->

                setToolbarTitle(
                    title = getDestinationTitle(destination, arguments)?.toString() ?: ""
                )

                onDestinationChanged(controller, destination, arguments)
            }
        }
    }

    protected open fun getDestinationTitle(
        destination: NavDestination,
        arguments: Bundle?
    ): CharSequence? = destination.label

    override fun setupBinding(binding: Binding) {
        super.setupBinding(binding)

        val navController = getNavController()

        // Created before setUpNavigation, so getAction is already non-null when the graph's child
        // fragments attach and read it in onAttach.
        action = navController?.let { createAction(it) }

        setUpNavigation()
    }

    private fun loadNavGraph(
        navInflater: NavInflater
    ): NavGraph {

        navGraph = navInflater.inflate(getNavigationGraphId())

        return navGraph.also {
            onGraphAttached(it)
        }
    }

    protected abstract fun createAction(navController: NavController): Action

    //region get assets
    open fun getNavArguments() = navArguments

    fun getNavController(): NavController? {
        if (hostNavController == null)
            hostNavController = (findNavHostFragment() as? NavHostFragment)?.navController
        return hostNavController
    }

    /**
     * The cast is unchecked, so this throws if the host id resolves to no fragment or to one that
     * is not a NavHostFragment.
     */
    fun getNavHostFragment() = findNavHostFragment() as NavHostFragment

    fun getAction() = action

                                    //endregion

}
