package app.inbox.data

class DataSourceHolder(private val _network: Lazy<InboxNetworkDataSource>) {

    /**
     * Built on first read of dataSource, not when the holder is created.
     */
    val dataSource: InboxNetworkDataSource
        get() = _network.value
}
