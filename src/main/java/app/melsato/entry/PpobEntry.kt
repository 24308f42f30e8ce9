/*
 * Entry point for the PPOB feature. Every construction runs PpobInitializer.init. It then either
 * builds a PpobActivity launch intent carrying any given extras or creates a new PpobFragment for
 * embedding.
 */
package app.melsato.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.features.FeatureTypeFour
import app.melsato.init.PpobInitializer
import module.feature.ppob.ui.PpobActivity
import ppob.menu.PpobFragment

class PpobEntry : FeatureTypeFour {

    init {
        PpobInitializer.init()
    }

    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        return Intent(context, PpobActivity::class.java).apply {
            bundle?.let { putExtras(it) }
        }
    }

    override fun createFragment(): PpobFragment = PpobFragment()

}
