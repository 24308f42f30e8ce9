/*
 * Gson maps the reply's message and status here; either is null when its key is absent.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class ChangeAmountResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)
