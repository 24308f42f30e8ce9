/*
 * Gson body of the login call. Data holds the access and refresh tokens, the role and user in
 * OtpResponse's shapes, and an otp flag, all nullable.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("refreshToken") val refreshToken: String?,
        @SerializedName("role") val role: OtpResponse.Role?,
        @SerializedName("user") val user: OtpResponse.User?,
        @SerializedName("otp") val otp: Boolean?
    )
}
