/*
 * Bundles the local and network flag sources, creating each only when its property is first read.
 */
package flagging.data

class FlagDataSources(
    private val _network: Lazy<FlagNetworkDataSource>,
    private val _cache: Lazy<FlagLocalDataSource>,
) {

    val cache: FlagLocalDataSource by _cache
    val network: FlagNetworkDataSource by _network

}
