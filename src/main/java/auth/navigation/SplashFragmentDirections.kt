/*
 * Builds the navigation actions that leave the splash screen: one to the login screen with no
 * arguments, and one to the create-user screen that carries a session string. The private
 * constructor leaves the companion functions as the only way to get them.
 */
package auth.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import id.branero.mila.auth.R

class SplashFragmentDirections private constructor() {
    private data class ActionSplashFragmentToCreateUserFragment(
        private val session: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_splash_fragment_to_create_user_fragment

        /**
         * A new Bundle is built on each read. The session is stored under the key "session", and
         * the destination must read it with that same key.
         */
        override val arguments: Bundle
            get() = Bundle().also { it.putString("session", session) }
    }

    companion object {
        fun actionSplashFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splash_fragment_to_login_fragment)

        fun actionSplashFragmentToCreateUserFragment(session: String): NavDirections =
            ActionSplashFragmentToCreateUserFragment(session)
    }
}
