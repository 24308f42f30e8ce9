/*
 * Implements HistoryFeature: it builds an explicit Intent for HistoryActivity, copying in any
 * supplied bundle extras, and creates TransactionFragment instances.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.features.HistoryFeature
import module.feature.history.ui.HistoryActivity
import module.feature.history.ui.transaction.TransactionFragment

class HistoryNavigatorImpl : HistoryFeature {
    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        val intent = Intent(context, HistoryActivity::class.java)
        // A null bundle gives an intent with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }

    override fun createFragment(): TransactionFragment {
        return TransactionFragment() // a new fragment on every call
    }
}
