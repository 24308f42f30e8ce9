/*
 * Builds the navigation action from the create-user screen to its success screen. The companion's
 * actionToSuccess is the only entry point. It wraps both strings in a private NavDirections whose
 * argument Bundle is rebuilt on each read. Equality and hash depend on the two strings, so
 * requests with the same values compare equal.
 */
package app.auth.createuser

import android.os.Bundle
import androidx.navigation.NavDirections
import id.branero.mila.auth.R

class CreateUserNavigation {

    companion object CreateUserNavigationActions {

        fun actionToSuccess(resultCreateAccount: String, actionUser: String): NavDirections =
            ActionCreateUserToSuccess(
                resultCreateAccount = resultCreateAccount,
                actionUser = actionUser
            )

    }

    private class ActionCreateUserToSuccess(
        private val resultCreateAccount: String = "UnknownError",
        private val actionUser: String = "CREATE_USER"
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_create_user_fragment_to_successCreateUserFragment

        /**
         * Each read builds a new Bundle, so callers never share one instance. The keys match the
         * constructor parameter names.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("resultCreateAccount", this.resultCreateAccount)
            result.putString("actionUser", this.actionUser)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The class must match exactly, so null or any other NavDirections type is unequal
            // before the cast below.
            if (other?.javaClass != ActionCreateUserToSuccess::class.java) {
                return false
            }
            other as ActionCreateUserToSuccess
            if (this.resultCreateAccount != other.resultCreateAccount) {
                return false
            }
            if (this.actionUser != other.actionUser) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = resultCreateAccount.hashCode()
            // Uses the usual 31-multiplier combination over both fields, which keeps hashCode
            // consistent with equals.
            result = 31 * result + actionUser.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionCreateUserFragmentToSuccessCreateUserFragment(resultCreateAccount=$resultCreateAccount, actionUser=$actionUser)"
        }

    }

}
