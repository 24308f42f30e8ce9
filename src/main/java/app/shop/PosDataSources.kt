/*
 * Holds the network and cache sources lazily, creating each only on first property access.
 */
package app.shop

class PosDataSources(
    private val _network:Lazy<PosNetworkDataSource>,
    private val _cache:Lazy<ShopItemRepository>
) {
    val cache: ShopItemRepository
        get() = _cache.value

    val network: PosNetworkDataSource
        get() = _network.value

}
