package analytics

/**
 * An analytics event a screen fills in and AnalyticStore caches and sends; its name keys the cache and the event.
 */
interface AnalyticEvent {
    fun eventName(): String

    val name: String
        get() = eventName()
}
