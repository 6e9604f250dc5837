/*
 * A flow-collector block that only suspends for delayMillis milliseconds, ignoring the collector.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DelayLambda(val delayMillis: Long) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) = delay(delayMillis)
}
