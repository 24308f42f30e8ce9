/*
 * Builds the navigation directions from the registration screen to the result screen. The username
 * and type go into a Bundle under the argument keys, and callers see only the NavDirections that
 * the companion factory returns.
 */
package auth.register

import android.os.Bundle
import androidx.navigation.NavDirections
import id.branero.mila.auth.R

class RegisterFragmentDirections {
  private data class ActionRegisterFragmentToResultFragment(
    private val username: String,
    private val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_register_fragment_to_result_fragment

    /**
     * This getter runs on every read, so each access builds a new Bundle from the two stored
     * strings.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("username", this.username)
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun actionRegisterToResult(username: String, type: String): NavDirections =
        ActionRegisterFragmentToResultFragment(username, type)
  }
}
