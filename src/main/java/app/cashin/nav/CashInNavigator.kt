/*
 * Builds the intent that opens CashInActivity, copying a non-null bundle into its extras; creating
 * a navigator first loads the app's modules, and createFragment returns a blank Fragment.
 */
package app.cashin.nav

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di8.AppModules
import app.features.FeatureTypeSix
import module.feature.transfer.ui.cashin.CashInActivity

class CashInNavigator : FeatureTypeSix {

	init {
		AppModules.loadModules()
	}

	override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
		return Intent(context, CashInActivity::class.java).also {
			if (bundle != null) it.putExtras(bundle)
		}
	}

	override fun createFragment(): Fragment {
		return Fragment()
	}
}
