package app.inbox.data

class DataSourceHolder(private val _network: Lazy<InboxNetworkDataSource>) {

    /**
     * Built on the first getDataSource call, not when the holder is created.
     */
    fun getDataSource(): InboxNetworkDataSource = _network.value
}
