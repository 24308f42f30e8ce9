package usecase

import app.profile.repository.AccountDataSource
import app.resources3.UseCase2

/**
 * Changes the password of the logged-in user (POST active/user/change/password); true when the
 * server accepted it.
 */
class ChangePasswordUseCase(private val dataSource: AccountDataSource) : UseCase2<Boolean, ChangePasswordUseCase.Params>() {
    data class Params(val oldPassword: String, val newPassword: String)

    override suspend fun execute(params: Params?): Boolean {
        return params?.let { dataSource.changePassword(it.oldPassword, it.newPassword) }
            ?: throw RuntimeException("param ChangePasswordUseCase not available")
    }
}
