/*
 * Gson-mapped envelope for the identity-account validation reply: status, message and a
 * ValidateData payload.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class ValidateDataResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val data: ValidateData
)
