/*
 * Returns the channel's first element, or null if the channel closes empty, and consumes the
 * channel.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAtOrNull

internal suspend fun <E> elementAtContinuation(channel: ReceiveChannel<E>) = channel.elementAtOrNull(0)
