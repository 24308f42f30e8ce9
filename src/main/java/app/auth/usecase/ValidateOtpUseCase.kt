/*
 * Validates an OTP through SessionApi and, when an AuthOtpSession comes back, writes two flags to
 * AppSession before returning that same object. A null params or a null response throws a
 * RuntimeException before any flag is written.
 */
package app.auth.usecase

import app.model.AuthOtpSession
import app.model.User
import app.resources3.UseCase2
import auth.pref.AppSession
import network.api.SessionApi

class ValidateOtpUseCase constructor(private val repository: SessionApi, private val session: AppSession) :
    UseCase2<AuthOtpSession, ValidateOtpUseCase.Params>() {
    override suspend fun execute(params: Params?): AuthOtpSession {
        return repository.validateOtp(params?.otp ?: throw RuntimeException("param not available"))?.run {
            // NEED_CHANGE_PASSWORD is set only to true here and never cleared.
            if (user.status == User.UserStatus.NewUser.statusCode) {
                session.setBoolean("NEED_CHANGE_PASSWORD", true)
            }
            // The PIN flag is written on every successful call, so it always holds the flagPin
            // from the latest response.
            session.setBoolean("USER_HAS_PIN",user.flagPin)
            this
        } ?: throw RuntimeException("param not available")
    }

    data class Params(val otp: String)
}
