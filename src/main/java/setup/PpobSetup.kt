package setup

/**
 * Loads the PPOB modules into the running Koin once per start (PpobActivity's screens need them).
 */
fun setupPpob() = app.melsato.di.loadModules()
