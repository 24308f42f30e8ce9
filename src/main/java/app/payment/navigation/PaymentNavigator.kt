/*
 * Follows the navigation action from otherPaymentFragment to waitingPaymentFragment through
 * PageNavigator.navigateToPage, forwarding the optional bundle as arguments.
 */
package app.payment.navigation

import android.os.Bundle
import app.navigation.PageNavigator
import id.branero.mila.payment.R
import androidx.navigation.NavController

class PaymentNavigator(navigation: NavController) : PageNavigator(navigation) {
    fun openWaitingPayment(bundle: Bundle?) {
        navigateToPage(R.id.action_otherPaymentFragment_to_waitingPaymentFragment, bundle)
    }

}
