package app.transaction.setup

/**
 * Called when the inquiry entry is created: the transaction modules must be loaded before its screens are used.
 */
object TransactionSetup {
    fun initialize() = app.transaction.di.loadModules()
}
