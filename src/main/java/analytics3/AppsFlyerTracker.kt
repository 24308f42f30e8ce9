/*
 * Initializes and starts the shared AppsFlyer instance when constructed, using an API key from
 * application metadata, and exposes that instance afterward.
 */
package analytics3

import android.app.Application
import com.appsflyer.AppsFlyerLib
import metadata.getMetadata

class AppsFlyerTracker(private val application: Application) {

    init {
        AppsFlyerLib.getInstance().apply {
            // Missing metadata becomes an empty key instead of null.
            init(
                application.getMetadata(
                    API_KEY_METADATA
                ).orEmpty(),
                null,
                application
            )
            start(application)
        }
    }

    val appsFlyer: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    companion object {
        private const val API_KEY_METADATA = "module.libraries.logging.APPSFLAYER_API_KEY"
    }
}
