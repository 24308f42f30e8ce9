/*
 * Loads the account balance by fetching the remote balance response and turning it into the app's
 * Balance model through the mapper.
 */
package app.balance.data

import app.account2.AccountLoader
import app.balance.Balance
import app.feature.balance.BalanceMapper
import module.domain.balance.data.response.BalanceResponse
import module.domain.balance.datasource.remote.BalanceApiService

class BalanceNetworkDataSource(
    private val apiService: BalanceApiService,
    private val mapper: BalanceMapper,
) : AccountLoader {
    /**
     * Any exception from the API call or the mapper reaches the caller unchanged.
     */
    override suspend fun loadAccount(): Balance {
        val balanceResponse = apiService.getBalanceInfo()
        return mapper.map(balanceResponse)
    }
}
