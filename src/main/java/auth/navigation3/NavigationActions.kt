/*
 * Supplies argument-free navigation directions for three destinations reached from the login
 * screen; each wraps one action id for a navigation controller to follow.
 */
package auth.navigation3

import id.branero.mila.auth.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationActions {

    companion object {
        /**
         * Each call creates a fresh object with an empty argument bundle.
         */
        fun getForgotPasswordAction(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_fragment_to_forgot_password_fragment)

        fun getOldForgotPasswordAction(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_fragment_to_old_forgot_password_fragment)

        fun getPhoneCheckingAction(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_fragment_to_phone_checking_Fragment)
    }

}
