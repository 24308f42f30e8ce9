/*
 * Supplies the expense feature's entry points: an intent for ExpenseActivity that carries any
 * given extras, and a plain empty Fragment.
 */
package app.expense3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.features.ExpenseFeature
import module.feature.expense.ui.ExpenseActivity

class ExpenseIntentFactory : ExpenseFeature {

    /**
     * di.init() runs on every construction, before either method can be called.
     */
    init {
        di.init()
    }

    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        return Intent(context, ExpenseActivity::class.java).apply {
            bundle?.let { putExtras(it) }
        }
    }

    override fun createFragment(): Fragment {
        return Fragment()
    }
}
