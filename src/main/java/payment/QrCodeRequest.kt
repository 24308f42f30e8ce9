/*
 * Gson body holding only an amount, serialized under the key amount.
 */
package payment

import com.google.gson.annotations.SerializedName

data class QrCodeRequest(
    @SerializedName("amount")
    val amount: Long)
