/*
 * Holds the navigation actions for the create-PIN flow: one goes from the PIN screen to the
 * success page, the other from the info screen to the password check with an optional bundle.
 */
package app.createpin.navigation

import android.os.Bundle
import app.navigation.PageNavigator
import id.branero.mila.verification.R
import androidx.navigation.NavController

class CreatePinNavigator constructor(navigation: NavController) : PageNavigator(navigation) {

    fun navigateToSuccess() {
        navigateToPage(R.id.action_pinMilaFragment_to_successCreatePin)
    }

    fun navigateToCheckPassword(payload: Bundle?) {
        navigateToPage(R.id.action_infoCreatePin_to_checkPasswordFragment, payload)
    }
}
