package app.auth.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the auth result screen (nav graph resultFragment: username, type). */
data class ResultFragmentArgs(val username: String? = null, val type: String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultFragmentArgs =
            ResultFragmentArgs(bundle.getString("username"), bundle.getString("type"))
    }
}
