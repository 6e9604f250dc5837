/*
 * Reduces a coroutine context to whether it holds any copyable thread context element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

private object CopyableCheckLambda : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean {
        // This is used as a fold step: once the result is true it stays true.
        return result || element is CopyableThreadContextElement<*>
    }
}
