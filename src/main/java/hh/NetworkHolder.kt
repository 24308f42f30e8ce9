/*
 * Creates the payment data source lazily, on first read of network, then reuses it.
 */
package hh

class NetworkHolder constructor(private val _network: Lazy<PaymentNetworkDataSource>) {
    val network get() = _network.value
}
