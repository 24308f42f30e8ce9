/*
 * Turns a nullable login response into an AuthSession of tokens, role, user and OTP flag. Safe
 * calls mean a null response, or any null nested part, still yields a session.
 */
package app.auth.mapping

import app.model.AuthSession
import app.model.Role
import app.model.User
import app.resources3.ResponseMapper
import util.orFalse
import module.domain.auth.data.response.LoginResponse

class LoginMapper : ResponseMapper<AuthSession, Any, LoginResponse?> {
    /**
     * Missing strings become empty, and missing ids or status become -1, but settlementOnId falls
     * back to 1. Role and User take positional arguments, so their order must match those
     * constructors.
     */
    override fun map(response: LoginResponse?) = AuthSession(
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
            response?.data?.user?.settlementOnId ?: 1,
            response?.data?.user?.flagPin.orFalse(),
        ),
        isOtp = response?.data?.otp.orFalse(),
    )
}
