/*
 * Implements HomeFeature. It builds an intent that opens HomeActivity and copies any given
 * arguments into the intent's extras. Its fragment is a new, plain Fragment.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.features.HomeFeature
import module.feature.home.ui.home.HomeActivity

class HomeNavigatorImpl : HomeFeature {
    override fun getLaunchIntent(context: Context, args: Bundle?): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        // Null args leave the intent without extras.
        if (args != null) {
            intent.putExtras(args)
        }
        return intent
    }

    override fun createFragment(): Fragment {
        return Fragment()
    }
}
