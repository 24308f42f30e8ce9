/*
 * Builds the intent and fragment for the inquiry screen. Constructing an instance runs the
 * transaction setup before either method can be called. The intent targets TransactionActivity and
 * carries the caller's bundle as extras, while createFragment returns a new InquiryFragment on
 * each call.
 */
package app.transaction.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.features.FeatureTypeFive
import app.transaction.setup.TransactionSetup
import module.feature.transactions.ui.TransactionActivity
import module.feature.transactions.ui.inquiry.InquiryFragment

/**
 * Launch source for the inquiry screen. The launched activity is
 * TransactionActivity; the fragment factory builds InquiryFragment.
 */
class InquiryNavigator : FeatureTypeFive {

    /**
     * Runs once per instance, so each new navigator calls TransactionSetup.initialize() again.
     */
    init {
        TransactionSetup.initialize()
    }

    override fun getLaunchIntent(context: Context, data: Bundle?): Intent {
        val intent = Intent(context, TransactionActivity::class.java)
        // A null bundle leaves the intent without extras instead of failing.
        if (data != null) {
            intent.putExtras(data)
        }
        return intent
    }

    override fun createFragment(): InquiryFragment {
        return InquiryFragment()
    }
}
