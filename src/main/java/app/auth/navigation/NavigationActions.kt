/*
 * Builds argument-free NavDirections from one navigation action resource id, and each call to
 * toLoginAction returns a new instance.
 */
package app.auth.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import id.branero.mila.auth.R

class NavigationActions {
    companion object {
        fun toLoginAction(): NavDirections = ActionOnlyNavDirections(R.id.action_resultFragment_to_login_fragment)
    }
}
