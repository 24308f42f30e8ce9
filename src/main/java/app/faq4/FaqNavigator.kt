/*
 * Supplies the FAQ feature's launch intent, which targets FaqActivity and copies in any extras
 * from the caller's bundle.
 */
package app.faq4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.features.FaqFeature
import module.feature.faq.ui.FaqActivity

/**
 * Faq feature navigator
 */
class FaqNavigator : FaqFeature {

    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        return Intent(context, FaqActivity::class.java).apply {
            // A null bundle leaves the intent with no extras.
            if (bundle != null)
                putExtras(bundle)
        }
    }

    override fun createFragment(): Fragment {
        return Fragment()
    }
}
