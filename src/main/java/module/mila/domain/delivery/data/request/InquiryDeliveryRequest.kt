/*
 * Gson request body for a delivery inquiry, serialized under the JSON keys deliveryType, invoiceId
 * and partnerCode.
 */
package module.mila.domain.delivery.data.request

import com.google.gson.annotations.SerializedName

data class InquiryDeliveryRequest (private @SerializedName("deliveryType") val deliveryType: String?,
                                   private @SerializedName("invoiceId") val invoiceId: String?,
                                   private @SerializedName("partnerCode") val partnerCode: String?)
