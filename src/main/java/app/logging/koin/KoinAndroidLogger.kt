/*
 * Forwards Koin log messages to Android's Log under the "[Koin]" tag and drops any below the
 * configured level; levels other than DEBUG and INFO go to Log.e.
 */
package app.logging.koin

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinAndroidLogger(level: Level) : Logger(level) {

    override fun h(level: Level, msg: String) {
        if (this.level <= level) {
            when (level) {
                Level.DEBUG -> Log.d("[Koin]", msg)
                Level.INFO -> Log.i("[Koin]", msg)
                Level.ERROR -> Log.e("[Koin]", msg)
                else -> Log.e("[Koin]", msg)
            }
        }
    }
}
