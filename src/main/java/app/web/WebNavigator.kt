/*
 * Supplies the web feature's entry points. getLaunchIntent targets WebActivity and copies in any
 * given extras, and createFragment returns a plain, empty Fragment.
 */
package app.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.features.FeatureTypeNine
import core.di.initialize
import module.feature.web.ui.web.WebActivity

/**
 * Each construction calls initialize(), so this runs before any launch intent is
 * built.
 */
class WebNavigator : FeatureTypeNine {

    override fun getLaunchIntent(
        context: Context,
        args: Bundle?,
    ): Intent =
        Intent(context, WebActivity::class.java).apply {
            // A null bundle yields an intent with no extras.
            if (args != null) {
                putExtras(args)
            }
        }

    override fun createFragment(): Fragment = Fragment()

    init {
        initialize()
    }
}
