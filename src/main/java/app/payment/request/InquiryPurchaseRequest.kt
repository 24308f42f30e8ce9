/*
 * Gson request body for a purchase inquiry by short code. Callers may omit amount and note, which
 * then send 0 and empty text.
 */
package app.payment.request

import com.google.gson.annotations.SerializedName

data class InquiryPurchaseRequest(
    @SerializedName("shortCode")
    private val shortCode: String = "",
    @SerializedName("amount")
    private val amount: Long = 0L,
    @SerializedName("note")
    private val note: String = ""
)
