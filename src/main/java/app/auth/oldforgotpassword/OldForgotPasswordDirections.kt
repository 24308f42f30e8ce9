/*
 * Builds the navigation action from the old forgot-password screen to its result screen, carrying
 * username and type as Bundle string arguments.
 */
package app.auth.oldforgotpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import id.branero.mila.auth.R

class OldForgotPasswordDirections {
  companion object {
    fun actionOldForgotPasswordFragmentToResultFragment(username: String, type: String):
        NavDirections = ActionOldForgotPasswordFragmentToResultFragment(username, type)

    private class ActionOldForgotPasswordFragmentToResultFragment(
      private val username: String,
      private val type: String
    ) : NavDirections {
      override val actionId: Int get() =
          R.id.action_old_forgot_password_fragment_to_resultFragment

      // A new Bundle is built on every read, under the keys "username" and "type", which the
      // destination must read by the same names.
      override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("username", this.username)
        result.putString("type", this.type)
        return result
      }

      // Equality compares both fields, so two actions with the same username and type are equal.
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOldForgotPasswordFragmentToResultFragment) return false

        if (this.username != other.username) return false
        if (this.type != other.type) return false
        return true
      }

      // The hash is 31 times the username hash plus the type hash, keeping it consistent with
      // equals.
      override fun hashCode(): Int {
        var result = this.username.hashCode()
        result = 31 * result + this.type.hashCode()
        return result
      }

      override fun toString(): String =
          "ActionOldForgotPasswordFragmentToResultFragment(username=${this.username}, type=${this.type})"
    }
  }
}
