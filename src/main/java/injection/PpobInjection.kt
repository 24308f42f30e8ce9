package injection

/**
 * Loads the PPOB modules (view models included) into the running Koin once per start; the PPOB tab calls it
 * before its view model is injected.
 */
fun loadPpobModules() = app.melsato.di.loadModules()

/**
 * Loads the transaction modules (inquiry and confirm view models) into the running Koin once per start.
 */
fun injectFeature() = app.transaction.di.loadModules()
