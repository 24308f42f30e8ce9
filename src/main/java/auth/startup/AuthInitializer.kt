package auth.startup

import setup.initializeFeature

/** Loads the auth feature's Koin definitions (the same loader AuthActivity runs). */
object AuthInitializer {
    fun initialize() {
        initializeFeature()
    }
}
