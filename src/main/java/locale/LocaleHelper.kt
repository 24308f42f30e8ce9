/*
 * Builds a Context whose resources resolve in the given language, and also sets that language as
 * the process-wide default Locale.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    fun createLocalizedContext(context: Context, language: String): Context {
        val locale = Locale(language.lowercase(Locale.getDefault()))
        // After this call, Locale.getDefault() returns this locale everywhere in the process, not
        // only in the returned context.
        Locale.setDefault(locale)

        val config = Configuration()
        config.setLocale(locale)

        val localizedContext = context.createConfigurationContext(config)
        return localizedContext
    }
}
