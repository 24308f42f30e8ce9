/*
 * Gson fills message and status from JSON keys of the same names, and either one may be null.
 */
package module.domain.history.data.response

import com.google.gson.annotations.SerializedName

data class ChangeAmountResponse(
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("status")
    val status: String?
)
