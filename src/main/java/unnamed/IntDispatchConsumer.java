/*
 * Int consumer whose behavior is picked by kind. Kind 0 passes each value to two stored consumers
 * in turn. Kind 1, or any other kind, stores function.apply(i) in slot i of the target array,
 * filling the array by index.
 */
package unnamed;

import java8.util.function.IntConsumer;
import java8.util.function.IntFunction;

public final class IntDispatchConsumer implements IntConsumer {
    
    public final int kind;

    public final Object target;

    public final Object source;

    public IntDispatchConsumer(final int kind, final Object target, final Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void accept(int paramInt) {
        // Any kind other than 0 falls to the array-filling case; for example, kind 1 with i = 3
        // sets target[3] to source.apply(3).
        switch (kind) {
            default:
            case 1:
            {
                final IntFunction function = (IntFunction) source;
                final Object object = function.apply(paramInt);
                final Object[] array = (Object[]) target;
                array[paramInt] = object;
                return;
            }
            case 0: {
                final IntConsumer f0 = (IntConsumer) target;
                final IntConsumer f1 = (IntConsumer) source;
                // target runs before source for every value.
                f0.accept(paramInt);
                f1.accept(paramInt);
                return;
            }
        }
    }
}
