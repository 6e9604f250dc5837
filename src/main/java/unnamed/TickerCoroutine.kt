/*
 * Producer body that sends Unit after initialDelay and then after every period, until the scope is
 * cancelled.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

private suspend fun ProducerScope<Unit>.tickerCoroutine(initialDelay: Long, period: Long) {
    delay(initialDelay)
    while (true) {
        // send suspends until the value is received, so a slow consumer makes the interval longer
        // than period.
        channel.send(Unit)
        delay(period)
    }
}
