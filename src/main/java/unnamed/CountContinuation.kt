/*
 * Drives a suspended Flow.count call: on resume it stores the incoming value, flags the label, and
 * calls count again with itself so counting continues from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

@Suppress("UNCHECKED_CAST")
class CountContinuation<T>(completion: Continuation<*>?) : ContinuationImpl(completion as Continuation<Any?>?) {
    var counter: Ref.IntRef? = null
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this continuation as being resumed, telling count to reuse it.
        label = label or Int.MIN_VALUE
        // re-enters the suspended count() with this continuation; the receiver is not read on resume
        val resume = Flow<T>::count as (Flow<T>?, Continuation<Any?>) -> Any?
        return resume(null, this)
    }
}
