/*
 * Gives the POS feature's navigation entry points: an explicit intent that opens PosActivity with
 * any given extras attached, and a new empty Fragment.
 */
package pos.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.features.FeatureTypeThree
import module.feature.pos.ui.PosActivity

class PosFeatureFactory : FeatureTypeThree {

    override fun getLaunchIntent(context: Context, extras: Bundle?): Intent {
        val intent = Intent(context, PosActivity::class.java)
        // When extras is null, the intent carries no extras.
        extras?.let {
            intent.putExtras(it)
        }
        return intent
    }

    override fun createFragment(): Fragment {
        return Fragment()
    }
}
