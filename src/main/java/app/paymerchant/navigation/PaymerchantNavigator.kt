/*
 * Gives the payment screens named calls for their navigation actions. Each method passes its
 * bundle unchanged to navigateToPage with one fixed action id.
 */
package app.paymerchant.navigation

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation.PageNavigator
import id.branero.mila.paymerchant.R

class PaymerchantNavigator(navController: NavController) : PageNavigator(navController) {
    fun navigateToInputAmount(bundle: Bundle?) {
        navigateToPage(R.id.action_inputMidFragment_to_inputAmountFragment, bundle)
    }

    /**
     * The bundle defaults to null, so callers can open the scanner without arguments.
     */
    fun navigateToScanQr(bundle: Bundle? = null) {
        navigateToPage(R.id.action_inputMidFragment_to_scanQrFragment, bundle)
    }

    fun navigateScanQrToInputAmount(bundle: Bundle?) {
        navigateToPage(R.id.action_scanQrFragment_to_inputAmountFragment, bundle)
    }
}
