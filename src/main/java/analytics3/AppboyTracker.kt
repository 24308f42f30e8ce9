/*
 * Exposes the Appboy instance for the given application on each access.
 */
package analytics3

import android.app.Application
import com.appboy.Appboy

class AppboyTracker(private val application: Application) {

    val appboy: Appboy
        get() = Appboy.getInstance(application)
}
