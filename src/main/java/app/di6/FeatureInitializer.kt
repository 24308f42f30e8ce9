/*
 * Calls each feature package's module loader one after another, in the listed order.
 */
package app.di6

object FeatureInitializer {
    /**
     * Each call runs only after the previous one returns, so a loader that needs an earlier one
     * must stay below it.
     */
    fun initFeatures() {
        app.history.di.loadModules()
        app.di2.AppModules.loadModules()
        jh.loadModules()
        app.di5.loadModules()
        balance.di.loadModules()
        app.melsato.di.loadModules()
        app.transaction.di.loadModules()
        flagging.modules.load()
        extra.ExtraModules.loadModules()
        app.di10.loadModules()
        app.di.loadModules()
        delivery.di.loadModules()
    }
}
