/*
 * Gson envelope for the token update reply; only message and status carry values, because data has
 * no fields.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class UpdateFirebaseTokenResponse(
    @SerializedName("data") val data: UpdateFirebaseDataResponse?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?
)
