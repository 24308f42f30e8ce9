/*
 * Adds one method per delivery flow step to PageNavigator, each passing a fixed navigation action
 * and the optional arguments to navigateToPage.
 */
package app.delivery.ui

import android.os.Bundle
import app.navigation.PageNavigator
import id.branero.mila.delivery.R
import androidx.navigation.NavController

class DeliveryNavigator(navController: NavController) : PageNavigator(navController) {

	fun navigateToDetailAddress(bundle: Bundle?) {
		navigateToPage(R.id.action_deliveryFormFragment_to_detailDeliveryAddressFragment, bundle)
	}
	
	/**
	 * Only this method defaults its bundle to null, so callers may leave it out.
	 */
	fun navigateToConfirmation(bundle: Bundle? = null) {
		navigateToPage(R.id.action_deliveryFormFragment_to_confirmationDeliveryFragment, bundle)
	}

	/**
	 * This action starts at the confirmation fragment, while the other two start at the form
	 * fragment.
	 */
	fun navigateToFinish(bundle: Bundle?) {
		navigateToPage(R.id.action_confirmationDeliveryFragment_to_finishDeliveryFragment, bundle)
	}
}
