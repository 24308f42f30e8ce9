package usecase

import app.profile.repository.AccountDataSource
import app.resources3.UseCase2
import auth.pref.AppSession

/**
 * Changes the password of the logged-in user (POST active/user/change/password); true when the
 * server accepted it.
 */
class ChangePasswordUseCase(private val dataSource: AccountDataSource, private val session: AppSession) : UseCase2<Boolean, ChangePasswordUseCase.Params>() {
    data class Params(val oldPassword: String, val newPassword: String)

    override suspend fun execute(params: Params?): Boolean {
        return params?.let {
            val changed = dataSource.changePassword(it.oldPassword, it.newPassword)
            // The forced change that login set for a new user is done
            if (changed) session.setBoolean("NEED_CHANGE_PASSWORD", false)
            changed
        } ?: throw RuntimeException("param ChangePasswordUseCase not available")
    }
}
