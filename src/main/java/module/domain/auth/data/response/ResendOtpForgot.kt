package module.domain.auth.data.response

import fa.c_2
import app.model.ForgotOtpData
import util.toSafeBoolean
import util.toSafeInt

data class ResendOtpForgot(
    @c_2("sessionID") val sessionID: String?,
    @c_2("needOtp") val needOtp: Boolean?,
    @c_2("maxOtpRequest") val maxOtpRequest: Int?,
    @c_2("countOtp") val countOtp: Int?
) {
    /**
     * Arguments are positional; swapping maxOtpRequest and countOtp would still compile, since
     * both are Int.
     */
    fun toDomain() = ForgotOtpData(
        sessionID ?: "",
        needOtp.toSafeBoolean(),
        maxOtpRequest.toSafeInt(),
        countOtp.toSafeInt()
    )
}
