package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object AppDispatchers {
    /**
     * Each read calls the getter again; nothing is cached here.
     */
    val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
}
