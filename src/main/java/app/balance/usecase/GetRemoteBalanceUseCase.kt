package app.balance.usecase

import app.account2.BalanceUseCase
import app.balance.Balance
import app.resources3.UseCase2

/**
 * Fetches the balance from the server on every call; callers cache it themselves.
 */
class GetRemoteBalanceUseCase(private val balanceModel: BalanceUseCase) : UseCase2<Balance, Any>() {
    override suspend fun execute(params: Any?): Balance = balanceModel.loadSuggestions()
}
