/*
 * Exposes a Mixpanel instance looked up on each access, using an API key read from application
 * metadata.
 */
package analytics3

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI
import metadata.getMetadata

class MixpanelTracker(private val application: Application) {

    val mixpanel: MixpanelAPI
        get() {
            // Absent metadata is passed as an empty token rather than null.
            return MixpanelAPI.getInstance(
                application, application
                .getMetadata(API_KEY_METADATA).orEmpty()
            )
        }

    companion object {
        private const val API_KEY_METADATA = "module.libraries.logging.MIXPANEL_API_KEY"
    }
}
