/*
 * Collects the whole flow and returns its final value; an empty flow throws
 * NoSuchElementException.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last

internal suspend fun <T> lastContinuation(flow: Flow<T>): T = flow.last()
