/*
 * Builds the navigation action from the phone-checking screen to registration, carrying the
 * entered phone number as the "phone" argument.
 */
package auth.phonecheck

import android.os.Bundle
import androidx.navigation.NavDirections
import id.branero.mila.auth.R

class PhoneCheckingDirections private constructor() {
  private data class ActionPhoneCheckingFragmentToRegisterFragment(
    public val phone: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_phoneCheckingFragment_to_registerFragment

    /**
     * Rebuilt on every read, so each access returns a fresh Bundle.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
      }
  }

  public companion object {
    public fun actionToRegister(phone: String): NavDirections = ActionPhoneCheckingFragmentToRegisterFragment(phone)
  }
}
