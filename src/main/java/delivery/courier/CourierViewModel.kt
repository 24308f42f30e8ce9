/*
 * Holds the chosen delivery type and partner code and logs Firebase events. saveSelectedCourier
 * stores the choice and onConfirmClicked reports it later, so their order matters.
 */
package delivery.courier

import analytics.AnalyticsParamsBuilder
import analytics.FirebaseAnalyticsProvider
import appcontext.AppContextHolder

/**
 * The delivery order's courier choice, shared by the form pages (one instance in Koin), and the
 * order's analytics events. DeliveryActivity resets it when a new order starts.
 */
class CourierViewModel {
    /**
     * The setter is private, so these values change only through saveSelectedCourier or reset.
     */
    var deliveryType: String = ""
        private set
    var partnerCode: String = ""
        private set

    /**
     * Clears both values to empty strings. A confirm event logged after a reset reports empty
     * values.
     */
    fun reset() {
        deliveryType = ""
        partnerCode = ""
    }

    /**
     * Stores the values before logging, so the event and the later confirm event report the same
     * pair.
     */
    fun saveSelectedCourier(deliveryType: String, partnerCode: String) {
        this.deliveryType = deliveryType
        this.partnerCode = partnerCode
        log("delivery_choose_courier", "delivery_type" to deliveryType, "partner_code" to partnerCode)
    }

    /**
     * Logs only whether each field is non-blank, as the strings "true" or "false", never the texts
     * themselves.
     */
    fun trackSubmit(addressDetail: String, phoneNumber: String, name: String) {
        log("delivery_submit_address", "has_address_detail" to addressDetail.isNotBlank().toString(),
            "has_phone_number" to phoneNumber.isNotBlank().toString(), "has_name" to name.isNotBlank().toString())
    }

    /**
     * Uses the last saved pair, which is empty strings if nothing was saved since the last reset.
     */
    fun onConfirmClicked() {
        log("delivery_confirm", "delivery_type" to deliveryType, "partner_code" to partnerCode)
    }

    /**
     * Every param is put as a string into a fresh bundle on each call.
     */
    private fun log(event: String, vararg params: Pair<String, String>) {
        FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context)
            .logEvent(event, AnalyticsParamsBuilder().apply {
                params.forEach { (key, value) -> putString(key, value) }
            }.build())
    }
}
