/*
 * Groups the delivery data sources behind Lazy holders, so each one is built only when first read.
 */
package app.delivery3

class DeliverySources constructor(
    private val _network: Lazy<NetworkDeliveryDataSource>,
    private val _cache: Lazy<DeliveryCache>,
    private val _mockUp: Lazy<MockDeliveryDataSource>
) {
    val network: NetworkDeliveryDataSource
        get() = _network.value

    val cache get() = _cache.value
}
