package analytics3

import android.app.Application
import com.mixpanel.android.mpmetrics.MixpanelAPI
import metadata.AppboyMapUtils

class MixpanelTracker(private val application: Application) {

    val mixpanel: MixpanelAPI
        get() {
            // Metadata is read on every access; a missing key is passed as an empty string.
            return MixpanelAPI.getInstance(
                application, AppboyMapUtils
                .readMetadata(application, API_KEY_METADATA).orEmpty()
            )
        }

    companion object {
        private const val API_KEY_METADATA = "module.libraries.logging.MIXPANEL_API_KEY"
    }
}
