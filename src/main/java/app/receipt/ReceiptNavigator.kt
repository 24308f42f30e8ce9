/*
 * Wraps receipt navigation actions so callers move between receipt screens by method instead of
 * action id; each method passes its optional bundle unchanged to navigateToPage.
 */
package app.receipt

import android.os.Bundle
import androidx.navigation.NavController
import app.navigation.PageNavigator
import id.branero.mila.history.R

class ReceiptNavigator(private val navController: NavController) : PageNavigator(navController) {

    /**
     * This is the only action here that starts from the change-amount screen; the other three
     * start from the end-transaction detail screen.
     */
    fun navigateToShareReceiptFromChangeAmount(bundle: Bundle?) {
        navigateToPage(R.id.action_changeAmountReceipt_to_shareReceiptFragment, bundle)
    }

    fun navigateToChangeAmountReceipt(bundle: Bundle?) {
        navigateToPage(R.id.action_endTransactionDetailFragment_to_changeAmountReceipt, bundle)
    }

    fun navigateToCustomerInfo(bundle: Bundle?) {
        navigateToPage(R.id.action_endTransactionDetailFragment_to_customerInfoFragment, bundle)
    }

    fun navigateToShareReceiptFromEndTransaction(bundle: Bundle?) {
        navigateToPage(R.id.action_endTransactionDetailFragment_to_shareReceiptFragment, bundle)
    }
}
