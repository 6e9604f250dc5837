/*
 * Turns a delay function's Duration result into whole delay milliseconds.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.coroutines.toDelayMillis

private class DelayMillisLambda(
    private val delayFunction: (Any?) -> Duration
) : (Any?) -> Long {
    override fun invoke(delayTime: Any?): Long {
        return delayFunction(delayTime).toDelayMillis()
    }
}
