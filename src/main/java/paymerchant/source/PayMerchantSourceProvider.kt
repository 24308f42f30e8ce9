/*
 * Supplies the network merchant source, which Lazy builds on the first getSource call.
 */
package paymerchant.source

class PayMerchantSourceProvider constructor(
    private val network: Lazy<PayMerchantNetworkDataSource>,
    private val cache: Lazy<PayMerchantLocalDataSource>
) {

    fun getSource(): PayMerchantNetworkDataSource {
        return network.value
    }

}
