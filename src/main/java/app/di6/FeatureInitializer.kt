package app.di6

object FeatureInitializer {
    /**
     * Loads each feature's module set in the listed order; a throwing loader stops the rest.
     */
    fun initFeatures() {
        app.history.di.loadModules()
        app.di2.AppModules.loadModules()
        jh.PaymentModules.loadModules()
        app.di5.AppModules.loadModules()
        balance.di.BalanceModules.loadModules()
        app.melsato.di.loadModules()
        app.transaction.di.TransactionModules.loadModules()
        flagging.modules.FlaggingModules.loadModules()
        extra.ExtraModules.loadModules()
        app.di10.AppModules.loadModules()
        app.di.InboxKoinModules.loadModules()
    }
}
