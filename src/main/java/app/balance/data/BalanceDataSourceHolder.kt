/*
 * Defers creating the network balance source until dataSource is first read.
 */
package app.balance.data

class BalanceDataSourceHolder(
    private val _network: Lazy<BalanceNetworkDataSource>,
) {
    val dataSource: BalanceNetworkDataSource get() = _network.value
}
