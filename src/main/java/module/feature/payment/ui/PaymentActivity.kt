/*
 * Hosts the payment navigation graph and picks its start screen from the EXTRA_NAVIGATE_PAYMENT
 * intent extra. The overrides supply the binding, nav host, navigator and toolbars to
 * NavigationBaseActivity. setupBinding runs the base setup first, then inflates the graph, sets
 * the chosen start destination and passes the intent extras as start arguments. It also listens to
 * destination changes so the app bar shows only on the other-payment and waiting-payment screens.
 */
package module.feature.payment.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.base.NavigationBaseActivity
import app.payment.navigation.PaymentNavigator
import id.branero.mila.payment.R
import module.feature.payment.databinding.ActivityPaymentBinding
import module.libraries.widget.toolbar.WidgetAppToolbar
import module.libraries.widget.toolbar.WidgetCenterToolbar
import ui.extensions.hide
import ui.extensions.show

class PaymentActivity : NavigationBaseActivity<ActivityPaymentBinding, PaymentNavigator>() {

    /**
     * Null when the intent has no extras; an absent key gives the empty string.
     */
    private val navigatePayment: String? by lazy {
        intent.extras?.getString("EXTRA_NAVIGATE_PAYMENT", "")
    }

    override fun getNavHostId(): Int = R.id.nav_host_payment

    override fun getNavigationGraphId(): Int = R.navigation.nav_payment_graph

    override fun createBinding(): ActivityPaymentBinding =
        ActivityPaymentBinding.inflate(layoutInflater)

    override fun createAction(
        navController: NavController
    ): PaymentNavigator = PaymentNavigator(navController)

    override fun getAppToolbar(): WidgetAppToolbar = viewBinding.widgetAppbar

    override fun getToolbar(): WidgetCenterToolbar = viewBinding.widgetToolbar

    override fun setupBinding(binding: ActivityPaymentBinding): Unit =
        super.setupBinding(binding).also {
            // If no NavController is available, no graph is set here.
            getNavController()?.run {
                val navGraph = navInflater.inflate(R.navigation.nav_payment_graph).apply {
                    // Example: "TRANSACTION_INFO" starts at waitingPaymentFragment, while null,
                    // empty or unknown values fall back to qrCodeFragment.
                    setStartDestination(
                        when (navigatePayment) {
                            "INPUT_AMOUNT" -> R.id.inputAmountFragment
                            "TRANSACTION_INFO" -> R.id.waitingPaymentFragment
                            "OTHER_PAYMENT" -> R.id.otherPaymentFragment
                            "QR_CODE" -> R.id.qrCodeFragment
                            else -> R.id.qrCodeFragment
                        }
                    )
                }
                // The start destination takes effect only because it is set on the graph before
                // setGraph; the intent extras become the start destination's arguments.
                setGraph(navGraph, intent.extras)
                addOnDestinationChangedListener { navController, navDestination, arguments ->
                    applyToolbarVisibility(binding, navController, navDestination, arguments)
                }
            }
        }

    private fun applyToolbarVisibility(
        binding: ActivityPaymentBinding,
        navController: NavController,
        navDestination: NavDestination,
        arguments: Bundle?
    ) {
        when (navDestination.id) {
            R.id.otherPaymentFragment,
            R.id.waitingPaymentFragment -> binding.widgetAppbar.show()
            else -> binding.widgetAppbar.hide()
        }
    }
}
