/*
 * Hosts the cash-in navigation flow. It gives NavigationBaseActivity the nav host, the graph, the
 * binding, the toolbars and a TransferNavigationViewModel wrapped around the NavController.
 * setupBinding inflates the cash-in graph itself, fixes its start destination and passes the
 * intent extras as start arguments, so those extras reach the first fragment. onCreate loads
 * AppModules after the base class has run its own onCreate.
 */
package module.feature.transfer.ui.cashin

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import app.base.NavigationBaseActivity
import id.branero.mila.transfer.R
import module.feature.transfer.databinding.ActivityCashInBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import app.di8.AppModules
import app.transfer.cashin.TransferNavigationViewModel

class CashInActivity : NavigationBaseActivity<ActivityCashInBinding, TransferNavigationViewModel>() {

    override fun getNavHostId(): Int {
        return R.id.nav_host_cash_in
    }

    override fun getNavigationGraphId(): Int {
        return R.navigation.cash_in_nav_graph
    }

    override fun createBinding(): ActivityCashInBinding {
        return ActivityCashInBinding.inflate(layoutInflater)
    }

    override fun createAction(navController: NavController): TransferNavigationViewModel {
        return TransferNavigationViewModel(navController)
    }

    override fun getToolbar(): Toolbar {
        return viewBinding.toolbar
    }

    override fun setupBinding(binding: ActivityCashInBinding) {
        super.setupBinding(binding)
        val initialRoute = intent.extras?.getInt("EXTRA_NAVIGATE_TO", 0)
        // When getNavController returns null, no graph is set here.
        getNavController()?.apply {
            val graph = navInflater.inflate(R.navigation.cash_in_nav_graph)
            // Overrides whatever start destination the graph declares, so cashInFragment is always
            // shown first.
            graph.setStartDestination(R.id.cashInFragment)
            // intent.extras may be null, in which case the start destination receives no
            // arguments.
            setGraph(
                graph,
                intent.extras
            )
        }
    }

    override fun getAppToolbar(): WidgetAppToolbar {
        return viewBinding.appBar
    }

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppModules.loadModules()
    }
}
