/*
 * Supplies the inbox feature: constructing an instance first runs the dependency setup call, and
 * launch intents open InboxActivity with any caller bundle.
 */
package app.inbox4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import module.feature.inbox.ui.InboxActivity

class InboxFeature: app.features.InboxFeature {

    init {
        app.di9.init()
    }

    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        val intent = Intent(context, InboxActivity::class.java)
        // A null bundle leaves the intent without extras.
        bundle?.let {
            intent.putExtras(bundle)
        }
        return intent
    }

    override fun createFragment(): Fragment {
        return Fragment()
    }


}
