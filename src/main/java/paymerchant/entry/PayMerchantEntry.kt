/*
 * Builds the screen-launch Intent for PayMerchantActivity and forwards any caller-supplied extras;
 * when a fragment is requested, a new empty Fragment is returned.
 */
package paymerchant.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.features.FeatureTypeOne
import module.feature.paymerchant.ui.PayMerchantActivity

class PayMerchantEntry : FeatureTypeOne {

    override fun getLaunchIntent(context: Context, params: Bundle?): Intent {
        val launchIntent = Intent(context, PayMerchantActivity::class.java)
        // A null params bundle leaves the Intent without extras.
        params?.let {
            launchIntent.putExtras(it)
        }
        return launchIntent
    }

    override fun createFragment(): Fragment {
        return Fragment()
    }
}
