package sdk

import app.analytics.EventTracker
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object SdkModules {

    /**
     * Wrappers over the analytics SDKs that screens inject and no feature loader registers.
     */
    private val trackerModule = module {
        single { EventTracker() }
    }

    fun loadModules() {
        loadKoinModules(trackerModule)
    }
}
