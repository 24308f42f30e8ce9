package app.account2

import app.balance.Balance

/**
 * Gives the merchant's current balance (ModelRepository reads it from the network source).
 */
interface BalanceUseCase {
    suspend fun loadSuggestions(): Balance
}
