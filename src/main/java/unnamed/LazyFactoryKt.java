/*
 * Returns a Kotlin Lazy whose value is already set, so reading it never runs an initializer.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;

import org.jetbrains.annotations.NotNull;

public class LazyFactoryKt extends LazyKt__LazyJVMKt {

    @NotNull
    public static final <T> Lazy<T> lazyOf(T value) {
        return (Lazy) (new InitializedLazyImpl(value));
    }
}
