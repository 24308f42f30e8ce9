/*
 * Encrypted preference store kept under the MilaPrefAnalytic file name.
 */
package analytics

import android.content.Context
import app.prefs.EncryptedPrefs

class AnalyticPreferences(
    androidContext: Context
)
    : EncryptedPrefs(androidContext, "MilaPrefAnalytic") {
}
