/*
 * Loads the data-layer modules first, then the network module, always in that order.
 */
package app.di6

object CoreInitializer {
    fun init() {
        app.data.DataModules.loadModules()
        loadNetworkModule()
    }
}
