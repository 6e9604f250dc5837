/*
 * Shared stateless accumulator that adds each element to a Collection container, for use as a
 * collector's accumulation step.
 */
package unnamed;

import java.util.Collection;

import java8.util.function.BiConsumer;

public final class CollectionAdder implements BiConsumer {

	public static final CollectionAdder INSTANCE = new CollectionAdder();

	@SuppressWarnings("unchecked") @Override
	public final void accept(Object collection, Object t) {
		((Collection)collection).add(t);
	}
}
