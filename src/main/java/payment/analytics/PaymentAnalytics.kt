/*
 * Sends two merchant-payment analytics events through the analytics instance taken from the
 * app-wide context, building each event's parameters with an AnalyticsParamsBuilder.
 */
package payment.analytics

import appcontext.AppContextHolder
import analytics.AnalyticsParamsBuilder
import analytics.FirebaseAnalyticsProvider

class PaymentAnalytics {
    fun trackMidMethodInput(expenseCategory: List<String>) {
        // Every category goes under the one key "method", in list order; an empty list logs the
        // event with no method parameter.
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context).logEvent(
            "pay_merchant_input_mid_method",
            AnalyticsParamsBuilder().also { params ->
                expenseCategory.forEach { category ->
                    params.putString("method", category)
                }
            }.build()
        )
    }

    fun trackAmountClick(amount: Long, notes: String) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context).logEvent(
            "pay_merchant_input_amount_button_click",
            AnalyticsParamsBuilder().also { params ->
                params.putString("amount", amount.toString())
                params.putString("notes", notes)
            }.build()
        )
    }
}
