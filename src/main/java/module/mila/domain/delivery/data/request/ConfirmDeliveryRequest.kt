/*
 * Holds a nullable invoice ID and pin, serialized by Gson under the keys invoiceId and pin.
 */
package module.mila.domain.delivery.data.request

import com.google.gson.annotations.SerializedName

data class ConfirmDeliveryRequest(
    @SerializedName("invoiceId")
    private val invoiceId: String?,
    @SerializedName("pin")
    private val pin: String?
    )
