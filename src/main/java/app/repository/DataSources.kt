/*
 * Holds data sources lazily. getNetwork creates the network source on its first call and reuses it
 * afterwards.
 */
package app.repository

class DataSources constructor(
    private val _network: Lazy<ExpenseNetworkDataSource>,
    private val _cache: Lazy<AndroidComponentHolder>,
) {

    fun getNetwork(): ExpenseNetworkDataSource {
        return _network.value
    }
}
