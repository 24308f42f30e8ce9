/*
 * Nested delivery notification payload, where the JSON key invoiceID maps to invoiceId, and it
 * parcels along with its parent message.
 */
package module.mila.domain.delivery.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayloadDelivery(
    @SerializedName("invoiceID")
        val invoiceId: String,
    @SerializedName("title")
        val title: String,
    @SerializedName("body")
        val body: String,
) : Parcelable
