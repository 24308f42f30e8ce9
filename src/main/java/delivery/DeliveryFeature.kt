/*
 * Supplies the delivery module's entry points: a launch intent that opens DeliveryActivity
 * carrying any caller-given extras, and a fragment factory.
 */
package delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import module.mila.feature.delivery.ui.DeliveryActivity

class DeliveryFeature : app.features.DeliveryFeature {
    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        return Intent(context, DeliveryActivity::class.java).apply {
            // A null bundle adds no extras, and a non-null one has its entries put into the
            // intent.
            bundle?.let { putExtras(it) }
        }
    }

    /**
     * Returns a new, plain Fragment on each call.
     */
    override fun createFragment(): Fragment {
        return Fragment()
    }
}
