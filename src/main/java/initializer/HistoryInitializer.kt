package initializer

import app.menu.loadHistoryModules

/**
 * Called by HistoryActivity when it starts: makes the history view models resolvable.
 */
object HistoryInitializer {
    fun initialize() = loadHistoryModules()
}
