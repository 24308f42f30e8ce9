/*
 * Builds the navigation action from the session-check screen to the create-user screen, carrying a
 * single session string. The companion's actionToCreateUser wraps that string in a private
 * NavDirections. Its argument Bundle is rebuilt on each read, and its equality and hash depend
 * only on the session string.
 */
package app.auth.createuser

import android.os.Bundle
import androidx.navigation.NavDirections
import id.branero.mila.auth.R

internal class SessionCheckNavigation {

    companion object SessionCheckNavigationActions {

        fun actionToCreateUser(session: String): NavDirections =
            ActionSessionCheckToCreateUser(session)

    }

    private class ActionSessionCheckToCreateUser(
        private val session: String,
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_sessionCheckFragment_to_create_user_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key "session" is the only entry in the Bundle.
            result.putString("session", this.session)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The class must match exactly, so null or any other type is unequal before the cast.
            if (other?.javaClass != ActionSessionCheckToCreateUser::class.java) {
                return false
            }
            other as ActionSessionCheckToCreateUser
            if (this.session != other.session) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return session.hashCode()
        }

        override fun toString(): String {
            return "ActionSessionCheckFragmentToCreateUserFragment(session=$session)"
        }
    }

}
