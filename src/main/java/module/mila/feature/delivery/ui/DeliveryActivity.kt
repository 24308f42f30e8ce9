/*
 * Hosts the delivery navigation graph, picking the start screen from an intent extra and switching
 * the toolbar and status bar style whenever the destination changes. When the base class calls
 * setupBinding, the graph is inflated, started and bound to this activity as destination listener.
 * In onCreate the delivery-state reset and the session clear each run once. Back presses from the
 * system or the toolbar arrow go to the form or information fragment's own handler while one of
 * those screens is showing. On any other screen the default back behaviour applies.
 */
package module.mila.feature.delivery.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.base.NavigationBaseActivity
import app.delivery.ui.DeliveryNavigator

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import module.mila.feature.delivery.databinding.ActivityDeliveryBinding
import module.mila.feature.delivery.ui.delivery.DeliveryFormFragment
import module.mila.feature.delivery.ui.information.DeliveryInformationFragment

import ui.extensions.hide
import ui.extensions.hideKeyboard
import ui.extensions.setStatusBarColor
import ui.extensions.setTransparentStatusBar
import ui.extensions.show

import reset.resetDeliveryState
import session.clearDeliverySession

class DeliveryActivity : NavigationBaseActivity<ActivityDeliveryBinding, DeliveryNavigator>(), NavController.OnDestinationChangedListener {
    /**
     * The lazy delegate runs resetDeliveryState at most once per activity instance, and later
     * reads return the cached result.
     */
    private val resetDelivery by lazy {
        resetDeliveryState()
    }

    private val clearSession by lazy {
        clearDeliverySession()
    }

    /**
     * Null when the intent has no extras or no EXTRA_START_DESTINATION string; it is read once and
     * then cached.
     */
    private val startDestination: String? by lazy {
        val extras = intent.extras
        extras?.getString("EXTRA_START_DESTINATION")
    }

    /**
     * Reading the lazy property is what performs the reset; the value it returns is not used.
     */
    private fun triggerResetDelivery() = resetDelivery

    private fun triggerClearSession() = clearSession

    override fun getNavigationGraphId(): Int = id.branero.mila.delivery.R.navigation.nav_graph_delivery

    override fun getNavHostId(): Int = id.branero.mila.delivery.R.id.nav_host_fragment

    override fun getToolbar(): WidgetCenterToolbar = viewBinding.toolbar
    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.appbar

    override fun createBinding(): ActivityDeliveryBinding = ActivityDeliveryBinding.inflate(layoutInflater)

    override fun createAction(navController: NavController): DeliveryNavigator = DeliveryNavigator(navController)

    override fun setupBinding(binding: ActivityDeliveryBinding) {
        super.setupBinding(binding)
        initNavigation()
    }

    private fun initNavigation() {
        navController?.let { controller ->
            getToolbar().setNavigationOnClickListener { view -> navigateBack(view) }
            // The graph is inflated by hand, not set from a resource ID, so its start destination
            // can be changed before it is attached.
            val navGraph: NavGraph = controller.navInflater.inflate(id.branero.mila.delivery.R.navigation.nav_graph_delivery)
            val extras = intent.extras
            // For example, "detail-address" starts on the address detail screen, while null or any
            // unknown value falls back to the delivery form, the same as "delivery-form".
            val destinationId =
                when (startDestination) {
                    "detail-address" -> id.branero.mila.delivery.R.id.detailDeliveryAddressFragment
                    "delivery-information" -> id.branero.mila.delivery.R.id.deliveryInformationFragment
                    "delivery-form" -> id.branero.mila.delivery.R.id.deliveryFormFragment
                    else -> id.branero.mila.delivery.R.id.deliveryFormFragment
                }
            navGraph.setStartDestination(destinationId)
            // The intent extras become the arguments of the chosen start destination.
            controller.setGraph(navGraph, extras)
            // This activity is passed as the NavController.OnDestinationChangedListener, whose onDestinationChanged override follows.
            controller.addOnDestinationChangedListener(this@DeliveryActivity)
        }
    }

    /**
     * The clicked view is ignored, so a tap on the toolbar arrow takes the same path as the system
     * back button.
     */
    private fun navigateBack(view: View) {
        onBackPressed()
    }

    private fun hideToolbar() = with(viewBinding) { toolbar.hide() }

    private fun showToolbar() = with(viewBinding) { toolbar.show() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        triggerResetDelivery()
        triggerClearSession()
    }

    // region destination listener
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?,
    ) {
        supportActionBar?.setElevation(0f)
        viewBinding.toolbar.setElevation(0f)
        // The keyboard is dismissed on every navigation so it does not stay open over the next
        // screen.
        hideKeyboard()
        // The finish screen shows no toolbar and a transparent status bar, and every other
        // destination restores both.
        if (destination.id == id.branero.mila.delivery.R.id.finishDeliveryFragment) {
            hideToolbar()
            setTransparentStatusBar()
        } else {
            showToolbar()
            setStatusBarColor()
        }
    }

    // endregion

    // region implementation of onBackPressed
    override fun onBackPressed() {
        // Treats the first child of the nav host's fragment manager as the visible screen, so at
        // least one child fragment must exist.
        val mCurrentFragment =
            getNavHostFragment()
                .childFragmentManager.fragments[0] as Fragment
        val mNavHostFragment = navController
        val currentDestinationId =
            mNavHostFragment?.currentDestination?.id
        // On the form or information destination, a fragment of a different type makes the safe
        // cast yield null, and the back press then does nothing.
        when (currentDestinationId) {
            id.branero.mila.delivery.R.id.deliveryFormFragment -> (mCurrentFragment as? DeliveryFormFragment)?.onBackPressed()
            id.branero.mila.delivery.R.id.deliveryInformationFragment -> (mCurrentFragment as? DeliveryInformationFragment)?.onBackPressed()
            else -> super.onBackPressed()
        }
    }
}
