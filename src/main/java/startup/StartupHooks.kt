package startup

/**
 * Work done when TransactionActivity is constructed: its fragments' view models come from the transaction modules.
 */
object StartupHooks {
    fun onActivityConstructed() = app.transaction.di.loadModules()
}
