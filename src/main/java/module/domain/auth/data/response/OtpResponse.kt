/*
 * Gson model of an OTP reply: a status and message plus an optional Data payload that nests Role
 * and User objects. Every field is nullable, so a missing key reads as null and callers must
 * supply their own defaults. No mapping to a domain type is defined here.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class OtpResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data?
) {
    /**
     * Payload with the access and refresh tokens, the role, the user and the OTP counters.
     * needOtp, maxOtpRequest and countOtp come straight from the reply without any checks.
     */
    data class Data(
        @SerializedName("accessToken") val accessToken: String?,
        @SerializedName("refreshToken") val refreshToken: String?,
        @SerializedName("role") val role: Role?,
        @SerializedName("user") val user: User?,
        @SerializedName("needOtp") val needOtp: Boolean?,
        @SerializedName("maxOtpRequest") val maxOtpRequest: Int?,
        @SerializedName("countOtp") val countOtp: Int?
    )

    data class Role(
        @SerializedName("description") val description: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?
    )

    /**
     * User profile fields as the reply sends them; roleId sits beside the separate Role object,
     * and the code does not check that they agree.
     */
    data class User(
        @SerializedName("email") val email: String?,
        @SerializedName("merchantId") val merchantId: Int?,
        @SerializedName("msisdn") val msisdn: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("roleId") val roleId: Int?,
        @SerializedName("shortCode") val shortCode: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("userId") val userId: Int?,
        @SerializedName("username") val username: String?,
        @SerializedName("settlementOnId") val settlementOnId: Int?,
        @SerializedName("flagPin") val flagPin: Boolean?
    )
}
