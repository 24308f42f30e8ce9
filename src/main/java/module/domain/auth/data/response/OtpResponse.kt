package module.domain.auth.data.response

import fa.c_2

data class OtpResponse(
    @c_2("status") val status: String?,
    @c_2("message") val message: String?,
    @c_2("data") val data: Data?
) {
    /**
     * Every field is nullable and no defaults are set here, so callers must handle an absent
     * accessToken, needOtp or OTP count themselves.
     */
    data class Data(
        @c_2("accessToken") val accessToken: String?,
        @c_2("refreshToken") val refreshToken: String?,
        @c_2("role") val role: Role?,
        @c_2("user") val user: User?,
        @c_2("needOtp") val needOtp: Boolean?,
        @c_2("maxOtpRequest") val maxOtpRequest: Int?,
        @c_2("countOtp") val countOtp: Int?
    )

    data class Role(
        @c_2("description") val description: String?,
        @c_2("id") val id: Int?,
        @c_2("name") val name: String?
    )

    /**
     * flagPin is a nullable Boolean, so absent and false are distinct values.
     */
    data class User(
        @c_2("email") val email: String?,
        @c_2("merchantId") val merchantId: Int?,
        @c_2("msisdn") val msisdn: String?,
        @c_2("name") val name: String?,
        @c_2("roleId") val roleId: Int?,
        @c_2("shortCode") val shortCode: String?,
        @c_2("status") val status: Int?,
        @c_2("userId") val userId: Int?,
        @c_2("username") val username: String?,
        @c_2("settlementOnId") val settlementOnId: Int?,
        @c_2("flagPin") val flagPin: Boolean?
    )
}
