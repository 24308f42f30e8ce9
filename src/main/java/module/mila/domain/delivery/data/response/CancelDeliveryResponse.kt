/*
 * Cancel-delivery reply carrying a status string and a CancelDeliveryData payload.
 */
package module.mila.domain.delivery.data.response

import zd.CancelDeliveryData

data class CancelDeliveryResponse(
    var status: String? = null,
    private var message: String? = null,
    private var data: CancelDeliveryData
)
