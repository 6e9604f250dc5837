/*
 * Wraps a flow collector so that every emitted value is delivered inside one fixed coroutine
 * context, without redispatching.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

internal class ContextPreservingCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {

    /**
     * Thread context elements are computed once at construction and reused on every emit.
     */
    private val threadContextState: Any = context.threadContextElements()
    /**
     * The lambda is built once, so emit does not create a new closure for each value.
     */
    private val collectorWrapper: suspend (value: T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(
            context, value, threadContextState, collectorWrapper
        )
    }
}
