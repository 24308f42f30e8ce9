/*
 * Builds the network data source on the first read of network and reuses that instance afterwards.
 */
package transactions.datasource

class LazyNetworkHolder(private val _network: Lazy<TrxNetworkDataSource>) {

    val network: TrxNetworkDataSource
        get() {
            return _network.value
        }
}
