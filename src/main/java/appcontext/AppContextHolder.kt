package appcontext

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * The application context for code that has none at hand (analytics, remote config); it is the
 * one the app gives Koin at start.
 */
object AppContextHolder {

    val context: Context get() = GlobalContext.get().get()
}
