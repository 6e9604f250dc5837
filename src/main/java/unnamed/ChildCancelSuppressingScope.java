/*
 * Coroutine scope that a failing child does not cancel, because childCancelled returns false and
 * leaves the child to handle its own exception.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

import org.jetbrains.annotations.NotNull;

public final class ChildCancelSuppressingScope<T> extends ScopeCoroutine<T> {
    public ChildCancelSuppressingScope(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause) {
        return false;
    }
}
