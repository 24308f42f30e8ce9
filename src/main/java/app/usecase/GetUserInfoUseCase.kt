/*
 * Exposes AccountDataSource.getUserInfo as a UseCase2 that returns the User.
 */
package app.usecase

import app.account.User
import app.profile.repository.AccountDataSource
import app.resources3.UseCase2

/**
 * Loads the logged-in user (GET active/user).
 */
class GetUserInfoUseCase(private val dataSource: AccountDataSource) : UseCase2<User, Unit>() {
    /**
     * params is ignored, so null works as well as Unit.
     */
    override suspend fun execute(params: Unit?): User = dataSource.getUserInfo()
}
