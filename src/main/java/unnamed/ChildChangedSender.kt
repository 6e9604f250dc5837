/*
 * Runnable that, when run, pushes a ktx ChildEvent.Changed built from the captured snapshot and
 * previous child name into a producer scope's channel.
 */
package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.ChildEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

internal class ChildChangedSender(
    private val scope: ProducerScope<ChildEvent>,
    private val snapshot: DataSnapshot,
    private val previousChildName: String?,
) : Runnable {
    override fun run() {
        // The send result is discarded, so an event sent to a closed channel is dropped without
        // error.
        scope.trySendBlocking(ChildEvent.Changed(snapshot, previousChildName))
    }
}
