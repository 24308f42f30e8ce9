package app.dispatch

import ve.g0_2
import ve.y0_2

internal object AppDispatchers {
    /**
     * Each read calls the getter again; nothing is cached here.
     */
    val mainDispatcher: g0_2
        get() = y0_2.b()

    val ioDispatcher: g0_2
        get() = y0_2.c()
}
