/*
 * Hosts the PPOB navigation graph in one activity and picks the first screen from a string extra.
 * The base activity drives binding, the nav host and the toolbars through these overrides. On view
 * binding it hides the centered toolbar, wires its back arrow, inflates the graph again, sets the
 * start destination from "EXTRA_NAVIGATE_PPOB" and installs the graph with the intent extras.
 * setupPpob runs from onViewBound and again through a lazy property read in onCreate.
 */
package module.feature.ppob.ui

import android.content.Context
import android.os.Bundle
import app.base.NavigationBaseActivity
import app.navigation2.NavigationActions
import id.branero.mila.ppob.R
import androidx.navigation.NavController
import module.feature.ppob.databinding.ActivityPpobBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import ui.extensions.hide
import setup.setupPpob

class PpobActivity : NavigationBaseActivity<ActivityPpobBinding, NavigationActions>(){

    override fun getNavHostId(): Int = R.id.nav_host_ppob

    override fun getNavigationGraphId(): Int = R.navigation.ppob_nav_graph

    override fun getNavArguments() = intent.extras

    override fun createBinding(): ActivityPpobBinding = ActivityPpobBinding.inflate(layoutInflater)

    override fun createAction(navController: NavController): NavigationActions =
        NavigationActions(navController)

    override fun getToolbar(): WidgetCenterToolbar = viewBinding.widgetToolbar

    override fun getLocale(context: Context) = "in"

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the private
     * getNavigateTarget function; the value is null when the intent has no extras.
     */
    @get:JvmName("navigateTargetValue")
    private val navigateTarget by lazy { intent.extras?.getString("EXTRA_NAVIGATE_PPOB", "") }

    /*
        * ==================================================================================================
        * ACTIONS
        * ==================================================================================================
    */

    private val setupAction by lazy { setupPpob() }

    /*
    * ==================================================================================================
    * HELPERS
    * ==================================================================================================
*/
    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.widgetAppbar

    private fun getNavigateTarget(): String? = navigateTarget

    override fun onViewBound(binding: ActivityPpobBinding) {
        super.onViewBound(binding)
        setupPpob()
        binding.widgetToolbar.hide()
        binding.widgetToolbar.setNavigationOnClickListener { onBackPressed() }
        // With no NavController, no graph is installed here.
        getNavController()?.let {
            val navGraph = it.navInflater.inflate(R.navigation.ppob_nav_graph)
            val target = getNavigateTarget()
            // A missing, empty or unknown target falls to electricityFragment, just as
            // "ELECTRICITY" does; for example, "TELCO" opens telcoFragment.
            val navigateId = when (target) {
                "TELCO" -> R.id.telcoFragment
                "TEMPLATE" -> R.id.templateFragment
                "SUB_MENU" -> R.id.subMenuFragment
                "ELECTRICITY" -> R.id.electricityFragment
                else -> R.id.electricityFragment
            }
            // The start destination has to be set before setGraph, since it is read when the graph
            // is installed.
            navGraph.setStartDestination(navigateId)
            // The intent extras become the arguments of the chosen start fragment.
            it.setGraph(navGraph, intent.extras)
        }
    }

    /*
    * ==================================================================================================
    *  LIFECYCLES
    * ==================================================================================================
    */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy value runs the setup once
        setupAction
    }

}
