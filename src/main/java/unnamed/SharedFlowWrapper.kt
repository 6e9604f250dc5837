/*
 * Exposes a SharedFlow that shares upstream's replay cache and adds an action to each collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

internal class SharedFlowWrapper<T>(
    private val upstream: SharedFlow<T>,
    private val action: suspend (FlowCollector<T>) -> Unit
) : SharedFlow<T> {
    override val replayCache: List<T> get() = upstream.replayCache
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Each collector is wrapped with the action in a SubscribedFlowCollector before it
        // subscribes upstream.
        upstream.collect(SubscribedFlowCollector(collector, action))
    }
}
