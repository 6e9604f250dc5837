/*
 * Drains every pair from the channel into destination and returns it; for a repeated key, the
 * later value overwrites the earlier one.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toMap

internal suspend fun <K, V, M : MutableMap<in K, in V>> toMapContinuation(
    channel: ReceiveChannel<Pair<K, V>>,
    destination: M,
) = channel.toMap(destination)
