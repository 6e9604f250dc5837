/*
 * Function that runs before on the input and feeds its result to after; e.g. before =
 * String::length and after = n -> n * 2 turn "abc" into 3, then 6.
 */
package unnamed;

import java8.util.function.Function;

public final class ComposedFunction<R, T, C> implements Function<T, R> {
    public final Function<C, R> after;
    public final Function<T, C> before;

    public ComposedFunction(Function<C, R> after, Function<T, C> before) {
        this.after = after;
        this.before = before;
    }

    @Override
    public R apply(T t) {
        return after.apply(before.apply(t));
    }
}
