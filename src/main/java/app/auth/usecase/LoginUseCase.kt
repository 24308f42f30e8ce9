/*
 * Logs in through the session API, then stores two flags in AppSession before returning the
 * session.
 */
package app.auth.usecase

import app.model.AuthSession
import app.model.User
import app.resources3.UseCase2
import auth.pref.AppSession
import network.api.SessionApi

class LoginUseCase(private val repository: SessionApi, private val session: AppSession) :
    UseCase2<AuthSession, LoginUseCase.Params>() {
    override suspend fun execute(params: Params?): AuthSession {
        params?.let {
            val result = repository.login(it.username, it.password)
            // This flag is written only when the user's status equals the NewUser code; for any
            // other status the stored value is left as it was.
            if (result.user.status == User.UserStatus.NewUser.statusCode) session.setBoolean(
                "NEED_CHANGE_PASSWORD", true
            )

            // This flag is overwritten on every successful login, with either true or false.
            session.setBoolean("USER_HAS_PIN", result.user.flagPin)

            return result

        } ?: throw  RuntimeException("param not available")
    }

    data class Params(val username: String, val password: String)
}
