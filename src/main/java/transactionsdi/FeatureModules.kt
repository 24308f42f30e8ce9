package transactionsdi

/**
 * The transaction feature's modules, loaded into the running Koin once per start.
 */
object FeatureModules {
    fun loadModules() = app.transaction.di.loadModules()
}
