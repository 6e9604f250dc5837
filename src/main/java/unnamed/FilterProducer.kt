package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

private class FilterProducer<T>(private val channel: ReceiveChannel<T>, private val predicate: suspend (T) -> Boolean) : suspend ProducerScope<T>.() -> Unit {
  override suspend fun invoke(scope: ProducerScope<T>) {
    // forward elements until the first one that fails the predicate
    for (e in channel) {
      // Returning ends the producer, and elements after the first failing one are never read.
      if (!predicate(e)) return
      scope.send(e)
    }
  }
}
