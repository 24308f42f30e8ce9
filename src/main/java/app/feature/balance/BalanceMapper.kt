/*
 * Converts a balance response into a Balance that holds its two amounts as strings.
 */
package app.feature.balance

import app.balance.Balance
import app.resources3.ResponseMapper
import module.domain.balance.data.response.BalanceResponse

class BalanceMapper : ResponseMapper<Balance, Any, BalanceResponse> {
    override fun map(response: BalanceResponse): Balance {
        // A missing amount becomes an empty string, so the resulting Balance never holds null.
        return Balance(
            depositBalance = response.data.depositBalance?.toString() ?: "",
            purchaseBalance = response.data.purchaseBalance?.toString() ?: ""
        )
    }
}
