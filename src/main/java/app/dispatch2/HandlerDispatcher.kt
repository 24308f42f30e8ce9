/*
 * Sealed base for handler-backed dispatchers; its override of e only forwards to the superclass.
 */
package app.dispatch2

import ce.g_2
import ve.a2_2
import ve.s0_2
import ve.z0_2

internal sealed class HandlerDispatcher : a2_2(),
    s0_2 {
    override fun e(timeMillis: Long, block: Runnable, context: g_2): z0_2 {
        return super.e(timeMillis, block, context)
    }
}
