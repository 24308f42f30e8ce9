/*
 * Turns a nullable OTP response into an AuthOtpSession of tokens, role, user and OTP request
 * counters. Safe calls let a null response or a missing nested part still produce a session.
 */
package app.auth.mapping

import app.model.AuthOtpSession
import app.model.Role
import app.model.User
import app.resources3.ResponseMapper
import util.orFalse
import module.domain.auth.data.response.OtpResponse

class OtpMapper : ResponseMapper<AuthOtpSession, Any, OtpResponse?> {
    /**
     * Missing strings become empty, and missing ids, status and settlementOnId become -1. User
     * fields go in by position, so order matters. Absent data gives countOtp 0 but maxOtpRequest
     * -1.
     */
    override fun map(response: OtpResponse?) = AuthOtpSession(
        accessToken = response?.data?.accessToken.orEmpty(),
        refreshToken = response?.data?.refreshToken.orEmpty(),
        role = Role(
            response?.data?.role?.description.orEmpty(),
            response?.data?.role?.id ?: -1,
            response?.data?.role?.name.orEmpty()
        ),
        user = User(
            response?.data?.user?.email.orEmpty(),
            response?.data?.user?.merchantId ?: -1,
            response?.data?.user?.msisdn.orEmpty(),
            response?.data?.user?.name.orEmpty(),
            response?.data?.user?.roleId ?: -1,
            response?.data?.user?.shortCode.orEmpty(),
            response?.data?.user?.status ?: -1,
            response?.data?.user?.userId ?: -1,
            response?.data?.user?.username.orEmpty(),
            response?.data?.user?.settlementOnId ?: -1,
            response?.data?.user?.flagPin.orFalse(),
        ),
        needOtp = response?.data?.needOtp.orFalse(),
        countOtp = response?.data?.countOtp ?: 0,
        maxOtpRequest = response?.data?.maxOtpRequest ?: -1,
    )
}
