/*
 * Sends a removed-child event for one database snapshot into a producer channel when run.
 */
package unnamed

import com.google.firebase.database.ChildEvent
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

private class ChildRemovedRunnable(
    private val producerScope: ProducerScope<ChildEvent>,
    private val snapshot: DataSnapshot
) : Runnable {
    override fun run() {
        // Blocks the running thread until the channel takes the event or closes, and the send
        // result is ignored.
        producerScope.trySendBlocking(ChildEvent.Removed(snapshot))
    }
}
