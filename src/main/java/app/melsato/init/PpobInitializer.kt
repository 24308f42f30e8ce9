package app.melsato.init

/**
 * Called when the PPOB entry is created: its modules must be loaded before its fragment is used.
 */
object PpobInitializer {
    fun init() = app.melsato.di.loadModules()
}
