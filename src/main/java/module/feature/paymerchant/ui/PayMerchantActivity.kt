/*
 * Hosts the pay-merchant navigation flow in one activity. The base class is given the layout
 * binding, nav host, graph, toolbars and a navigator that wraps the NavController. Once the view
 * is bound, a destination listener switches the window's soft-input mode per screen. The graph is
 * then re-inflated with a fixed start screen and the intent extras as its arguments. Dependency
 * setup runs lazily when onCreate reads the two initializer fields.
 */
package module.feature.paymerchant.ui

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.NavController
import app.base.NavigationBaseActivity
import app.di.paymerchant.init
import id.branero.mila.paymerchant.R
import module.feature.paymerchant.databinding.ActivityPayMerchantBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import app.paymerchant.navigation.PaymerchantNavigator

class PayMerchantActivity : NavigationBaseActivity<ActivityPayMerchantBinding, PaymerchantNavigator>() {

    // Each runs its setup only once, on first access
    private val diInitializer: Unit by lazy { init() }
    private val modulesInitializer: Unit by lazy { app.paymerchant.di.loadModules() }
    private val startDestination: String? by lazy { intent.extras?.getString("EXTRA_START_DESTINATION") }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading each lazy value forces its setup, and this happens only after super.onCreate
        // returns.
        diInitializer
        modulesInitializer
    }

    override fun getLocale(context: Context): String = "in"

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun getNavigationGraphId(): Int = R.navigation.nav_graph_pay_merchant

    override fun createBinding(): ActivityPayMerchantBinding = ActivityPayMerchantBinding.inflate(layoutInflater)

    override fun createAction(navController: NavController): PaymerchantNavigator {
        return PaymerchantNavigator(navController)
    }

    override fun getToolbar(): WidgetCenterToolbar = viewBinding.toolbar

    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.appBar

    override fun onViewBound(binding: ActivityPayMerchantBinding) {
        super.onViewBound(binding)
        addDestinationListener()
        setupNavGraph()
    }

    private fun addDestinationListener() {
        getNavController()?.addOnDestinationChangedListener { _, destination, _ ->
            val mode = when (destination.id) {
                // The amount-entry screen keeps its layout fixed when the keyboard opens; every
                // other destination resizes to fit it.
                R.id.inputAmountFragment -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                else -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
            window.setSoftInputMode(mode)
        }
    }

    private fun setupNavGraph() {
        getNavController()?.let {
            // Inflating a fresh copy lets the start destination be changed before the graph is
            // attached.
            val navGraph = it.navInflater.inflate(R.navigation.nav_graph_pay_merchant)
            val extras = intent.extras
            val destinationFromExtras = startDestination
            navGraph.setStartDestination(R.id.inputMidFragment)
            // The intent extras become the start destination's arguments; when getNavController
            // returns null, no graph is set here.
            it.setGraph(navGraph, extras)
        }
    }
}
