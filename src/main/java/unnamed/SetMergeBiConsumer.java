/*
 * Combiner that adds every element of the second LinkedHashSet to the first, keeping the first's
 * existing order; the second is left unchanged.
 */
package unnamed;

import java.util.LinkedHashSet;

import java8.util.function.BiConsumer;

public final class SetMergeBiConsumer implements BiConsumer {
    public static final SetMergeBiConsumer INSTANCE = new SetMergeBiConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        ((LinkedHashSet) obj).addAll((LinkedHashSet) obj2);
    }
}
