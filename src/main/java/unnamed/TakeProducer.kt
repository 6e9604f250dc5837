/*
 * Builds a producer that drops a fixed number of channel elements and forwards the rest.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

private class TakeProducer<T>(private val channel: ReceiveChannel<T>, private val count: Int) : suspend ProducerScope<T>.() -> Unit {
  override suspend fun invoke(scope: ProducerScope<T>): Unit {
    // A negative count throws IllegalArgumentException.
    require(count >= 0) { "Requested element count $count is less than zero." }
    var left = count
    // skip the first count elements, then forward all remaining ones
    if (left > 0) {
      for (e in channel) {
        // With count 3 and input 1 to 5, this consumes 1, 2 and 3, then breaks, so only 4 and 5
        // are forwarded. A count of 0 skips this loop.
        if (--left == 0) break
      }
    }
    for (e in channel) scope.send(e)
  }
}
