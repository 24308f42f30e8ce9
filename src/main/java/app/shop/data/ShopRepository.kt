/*
 * Holds lazy network and cache sources, creating each on first access.
 */
package app.shop.data

class ShopRepository(
  private val _network: Lazy<HistoryNetworkDataSource>,
  private val _cache: Lazy<RoomShopCache>
) {

  val cache get() = _cache.value

  val network get() = _network.value

}
