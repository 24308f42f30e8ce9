/*
 * Hosts the loan navigation graph, picks its start screen from an optional intent extra, and keeps
 * the toolbar title and screen style in step with the current destination. onBindingCreated wires
 * the toolbar arrow to onBackPressed and then runs setupNavigation, which inflates the graph, may
 * replace its start destination, sets it on the controller and registers a destination listener.
 * Fragments in the graph toggle the app bar through hideAppBar and showAppBar.
 */
package module.feature.loan.ui

import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

import com.google.android.material.appbar.AppBarLayout

import app.module.loan.databinding.ActivityLoanNavigationBinding
import app.core.common.base.BaseActivity
import app.core.common.util.applyDefaultScreenStyle
import app.core.common.util.applyListScreenStyle
import app.core.common.util.hide
import app.core.common.util.show

import id.branero.mila.loan.R

class LoanNavigationActivity : BaseActivity<ActivityLoanNavigationBinding>() {
    /**
     * Resolved on first use inside setupNavigation, which runs only after the binding that holds
     * the nav host has been created.
     */
    private val navController by lazy { findNavController(getNavHostId()) }
    private val destination by lazy {
        // Null when the activity was started without extras or without this key; setupNavigation
        // then keeps the graph's declared start destination.
        intent?.extras?.getString("EXTRA_DATA_DESTINATION")
    }

    override fun getToolbar(): Toolbar = viewBinding.toolbar

    override fun getAppBarLayout(): AppBarLayout = viewBinding.appbar

    override fun createBinding() = ActivityLoanNavigationBinding.inflate(layoutInflater)

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun getNavGraphId(): Int = R.navigation.nav_loan_graph

    override fun onBindingCreated(binding: ActivityLoanNavigationBinding) {
        super.onBindingCreated(binding)

        // The toolbar arrow follows the same per-destination back rule as the system back button.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setupNavigation()
    }

    fun hideAppBar() {
        viewBinding.appbar.hide()
    }

    fun showAppBar() {
        viewBinding.appbar.show()
    }

    private fun setupNavigation() {
        val graph = navController.navInflater.inflate(getNavGraphId())

        // The start destination can be overridden by the caller through the intent extra
        destination?.let {
            // Any other non-null value goes to loanFragment, for example "UNKNOWN" ->
            // loanFragment, not to the graph's declared start.
            val startDestinationId = when (it) {
                "LIST_LOAN" -> R.id.loanDisbursementFragment
                "DETAIL_LOAN" -> R.id.loanDetailFragment
                "DISBURSE_LOAN" -> R.id.disburseFragment
                "CONFIRM_DISBURSEMENT" -> R.id.confirmFragment
                else -> R.id.loanFragment
            }

            graph.startDestination = startDestinationId
        }


        // Passing the intent extras makes them the arguments of the start destination.
        navController.setGraph(graph, intent.extras)
        // Inside this lambda, destination is the NavDestination parameter and shadows the lazy
        // string field; only loanDisbursementFragment gets the list style.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            viewBinding.textTitle.text = destination.label

            when (destination.id) {
                R.id.loanDisbursementFragment -> {
                    applyListScreenStyle()
                }
                else -> {
                    applyDefaultScreenStyle()
                }
            }
        }
    }

    override fun onBackPressed() {
        // These screens step back inside the graph instead of closing the activity
        if (when (navController.currentDestination?.id) {
                R.id.loanDetailFragment, R.id.listLoanFragment, R.id.requestLoanFragment -> true
                else -> false
            }
        ) {
            // For the three listed screens, back uses the default handling when the current screen
            // is the start destination or there is nothing to pop; otherwise one entry is popped
            // and the activity stays open.
            if (navController.currentDestination?.id == navController.graph.startDestination ||
                !navController.popBackStack()
            ) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }
}
