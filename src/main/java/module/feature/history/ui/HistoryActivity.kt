/*
 * Hosts the history navigation graph in one activity, choosing the start screen from the launching
 * intent and adjusting the screen chrome for each destination. setupBinding builds the graph
 * through setupNavGraph and registers the activity as a destination listener. From then on,
 * onDestinationChanged sets the toolbar title, app bar visibility, status bar and soft-input mode
 * whenever the screen changes. Back handling is split: the toolbar's navigation click pops some
 * screens directly and otherwise defers to onBackPressed, which has special cases for the
 * transaction detail and share receipt screens. The "detail-trx" start value also changes the
 * enter and exit animations and forwards the intent extras to the start screen.
 */
package module.feature.history.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.base.NavigationBaseActivity
import ui.extensions.hide
import ui.extensions.setStatusBarColor
import ui.extensions.setTransparentStatusBar
import ui.extensions.show
import app.features.HomeFeature
import app.features.toFeatureInfo
import id.branero.mila.R as AppR
import id.branero.mila.history.R
import initializer.HistoryInitializer
import kotlinx.coroutines.launch
import module.feature.history.databinding.ActivityHistoryBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.pref.AppSession
import app.receipt.ReceiptFeatureNavigator
import app.receipt.ReceiptNavigator
import util.orFalse

class HistoryActivity : NavigationBaseActivity<ActivityHistoryBinding, ReceiptNavigator>(),
    NavController.OnDestinationChangedListener {

    private val preferenceStore by inject<AppSession>()

    // When set, going back from the share receipt screen also pops the screen below it.
    private var popTwiceOnBack = false

    private val viewModel by viewModel<ReceiptFeatureNavigator>()

    /**
     * Null when the intent has no extras or no such key; null then falls through to the
     * transaction list and the default transitions.
     */
    private val startDestination: String? by lazy {
        intent.extras?.getString("EXTRA_START_DESTINATION")
    }

    /**
     * A missing key reads as false, and missing extras become false through orFalse.
     */
    private val directPage by lazy {
        intent.extras?.getBoolean("EXTRA_DIRECT_PAGE").orFalse()
    }

    /**
     * The cast throws if the nav host id holds another fragment type or no fragment.
     */
    private val hostNavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController
    }

    private fun hideAppBar() {
        binding.appbar.hide()
    }

    override fun getNavigationGraphId(): Int = R.navigation.navigation_graph_history

    private fun setupNavGraph() {
        val inflater = hostNavController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_graph_history)
        // Example: "settlement" starts at settlement_fragment; any other value, including null,
        // starts at transaction_fragment.
        val destinationId = when (startDestination) {
            "settlement" -> R.id.settlement_fragment
            "detail-trx" -> R.id.transactionDetailFragment
            else -> R.id.transaction_fragment
        }

        graph.setStartDestination(destinationId)
        // Only "detail-trx" hands the whole intent extras to its start screen as arguments; the
        // other start screens get none.
        val bundle = when (startDestination) {
            "detail-trx" -> intent.extras
            else -> null
        }
        hostNavController.setGraph(
            graph,
            bundle
        )
        // Navigation delivers the current destination to a newly added listener, so the start
        // screen's chrome is applied right away.
        hostNavController.addOnDestinationChangedListener(this)
    }

    private fun showAppBar() {
        binding.appbar.show()
    }

    override fun createBinding(): ActivityHistoryBinding = ActivityHistoryBinding.inflate(layoutInflater)

    override fun createAction(navController: NavController) = ReceiptNavigator(navController)

    @SuppressLint("MissingSuperCall")
    override fun applyEnterTransition() {
        // "detail-trx" slides in from the bottom while the screen behind stays still;
        // applyExitTransition mirrors this on exit.
        if (startDestination == "detail-trx") {
            overrideTransition(AppR.anim.enter_from_bottom, AppR.anim.do_nothing)
        } else {
            super.applyEnterTransition()
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The title comes from the controller's current destination rather than the destination
        // argument.
        binding.toolbar.setTitle(controller.currentDestination?.label)
        // Success hides the app bar and clears the status bar colour. The transaction list only
        // hides the app bar and leaves the status bar as it was. Every other screen shows the app
        // bar and restores the status bar colour.
        when (destination.id) {
            R.id.success_fragment -> {
                setTransparentStatusBar()
                hideAppBar()
            }
            R.id.transaction_fragment -> {
                hideAppBar()
            }
            else -> {
                showAppBar()
                setStatusBarColor()
            }
        }

        // Only customerInfoFragment keeps its layout unchanged when the keyboard opens; every
        // other screen resizes.
        val softInputMode = when (destination.id) {
            R.id.customerInfoFragment -> {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            }
            else -> {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
        }

        window.setSoftInputMode(softInputMode)
    }

    @SuppressLint("MissingSuperCall")
    override fun applyExitTransition() {
        if (startDestination == "detail-trx") {
            overrideTransition(AppR.anim.do_nothing, AppR.anim.enter_from_top)
        } else {
            super.applyExitTransition()
        }
    }

    override fun getAppToolbar() = WidgetAppToolbar(this)

    override fun setupBinding(binding: ActivityHistoryBinding) {
        super.setupBinding(binding)
        setupNavGraph()
        binding.toolbar.setNavigationOnClickListener {
            // These three screens are popped inside the graph. Any other screen goes through
            // onBackPressed, so its special cases still apply.
            when (navController?.currentDestination?.id) {
                R.id.settlementDetailFragment,
                R.id.customerInfoFragment,
                R.id.changeAmountReceipt -> {
                    navController?.popBackStack()
                }
                else -> onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        when (navController?.currentDestination?.id) {
            R.id.transactionDetailFragment -> {
                // Without directPage, back from transaction detail closes the whole activity.
                if (directPage) {
                    // Records IS_MENU_HOME_HISTORY as true, then opens the home screen once the
                    // write is done, so home's onResume reads it.
                    val homeIntent =
                        viewModel.getFeature(HomeFeature::class.toFeatureInfo().id)
                            .getLaunchIntent(this)?.apply {
                                // The clearing flags start a fresh task, so home becomes the only
                                // screen in it.
                                addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            }
                    lifecycleScope.launch {
                        preferenceStore.setBoolean(IS_MENU_HOME_HISTORY, true)
                        startActivity(homeIntent)
                    }
                } else finish()

            }
            R.id.shareReceiptFragment -> {
                // With the flag set, two pops leave share receipt and the screen beneath it;
                // otherwise only share receipt is removed.
                if (popTwiceOnBack) {
                    navController?.popBackStack()
                    navController?.popBackStack()
                } else {
                    navController?.popBackStack()
                }
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The icon argument is ignored. The close icon is used on transaction detail and change
     * amount, and the left arrow everywhere else.
     */
    override fun setNavigationIcon2(icon: Int) {
        super.setNavigationIcon2(
            when (navController?.currentDestination?.id) {
                R.id.transactionDetailFragment,
                R.id.changeAmountReceipt -> AppR.drawable.ic_common_close
                else -> AppR.drawable.ic_arrow_left
            }
        )
    }

    override fun getToolbar(): WidgetCenterToolbar = binding.toolbar

    override fun getNavHostId(): Int = R.id.nav_host_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HistoryInitializer.initialize()
    }

    /**
     * The same locale code is returned for every context.
     */
    override fun getLocale(context: Context): String {
        return "in"
    }

    companion object {

        /**
         * Preference key written as true when leaving a directly opened transaction detail.
         */
        const val IS_MENU_HOME_HISTORY = "IS_MENU_HOME_HISTORY"
    }

    /**
     * Public setter for the flag read by onBackPressed on the share receipt screen.
     */
    fun setPopTwiceOnBack(popTwiceOnBack: Boolean) {
        this.popTwiceOnBack = popTwiceOnBack
    }
}
