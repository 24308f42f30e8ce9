/*
 * Each emit passes the value, emitContext, precomputed thread context elements and a cached
 * forwarding lambda to withContextUndispatched.
 */
package flow.undispatched

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

// Emits values into the downstream collector within emitContext, without dispatching
private class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    /**
     * This is computed once from emitContext when the collector is built, so emit calls don't
     * recompute it.
     */
    private val threadContext = threadContextElements(emitContext)
    private val collectAction: suspend (value: T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) = withContextUndispatched(emitContext, value, threadContext, collectAction)
}
