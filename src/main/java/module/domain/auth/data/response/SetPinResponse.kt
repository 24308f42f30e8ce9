/*
 * Gson envelope for the set-PIN reply; its data payload has no fields.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class SetPinResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: SetPin
)
