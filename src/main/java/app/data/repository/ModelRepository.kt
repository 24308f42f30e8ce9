/*
 * Implements BalanceUseCase by handing each loadSuggestions call straight to the holder's data
 * source account load.
 */
package app.data.repository

import app.account2.BalanceUseCase
import app.balance.Balance
import app.balance.data.BalanceDataSourceHolder

class ModelRepository(factory: BalanceDataSourceHolder) : BalanceUseCase {

    private val network: BalanceDataSourceHolder = factory

    override suspend fun loadSuggestions(): Balance {
        return network.dataSource.loadAccount()
    }
}
