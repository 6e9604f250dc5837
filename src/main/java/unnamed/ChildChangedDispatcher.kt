/*
 * Runnable that, when run, sends one child-changed event built from the captured snapshot and
 * previous child name into a producer's channel.
 */
package unnamed

import com.google.firebase.database.ChildEvent
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

private class ChildChangedDispatcher(
    private val scope: ProducerScope<ChildEvent>,
    private val snapshot: DataSnapshot,
    private val previousChildName: String?,
) : Runnable {
    override fun run() {
        // trySendBlocking blocks the running thread until the channel accepts the event; its
        // result is ignored.
        scope.trySendBlocking(ChildEvent.Changed(snapshot, previousChildName))
    }
}
