/*
 * Provides the payment feature's entry points: an intent for PaymentActivity carrying any caller
 * extras, and a new QrCodeFragment. Constructing the navigator first runs DiModules.initialize().
 */
package io

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.features.PaymentFeature
import module.feature.payment.ui.PaymentActivity
import module.feature.payment.ui.qrcode.QrCodeFragment
import shop.injection.DiModules

/**
 * Payment feature navigator
 */
class PaymentNavigator : PaymentFeature {

    /**
     * This runs on every construction, before either entry point can be called.
     */
    init {
        DiModules.initialize()
    }

    override fun getLaunchIntent(context: Context, bundle: Bundle?): Intent {
        return Intent(context, PaymentActivity::class.java).apply {
            if (bundle != null)
                putExtras(bundle)
        }
    }

    override fun createFragment(): QrCodeFragment {
        return QrCodeFragment()
    }

}
