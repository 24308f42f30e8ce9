package registration

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the registration form (nav graph register_fragment: phone). */
data class RegisterFragmentArgs(val phone: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs = RegisterFragmentArgs(bundle.getString("phone"))
    }
}
