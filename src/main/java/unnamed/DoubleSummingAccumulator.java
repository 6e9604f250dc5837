/*
 * Accumulates a mapped double per element into a double[] box. Each element is mapped with mapper,
 * the value goes to Collectors.b together with the box, slot 2 gains one and slot 3 gains the raw
 * value.
 */
package unnamed;

import java.util.Set;

import java8.util.function.BiConsumer;
import java8.util.function.ToDoubleFunction;
import java8.util.stream.Collector;
import java8.util.stream.Collectors;

public final class DoubleSummingAccumulator implements BiConsumer {
	public final ToDoubleFunction mapper;

	public DoubleSummingAccumulator(ToDoubleFunction mapper) {
		this.mapper = mapper;
	}

	@Override
	public final void accept(Object box, Object t) {
		double[] boxArr = (double[]) box;
		Set<Collector.Characteristics> characteristics = Collectors.a;
		double d = mapper.applyAsDouble(t);
		Collectors.b(d, boxArr);
		// Example: after values 1.5 and 2.0, slot 2 holds 2.0 and slot 3 holds 3.5.
		boxArr[2] += 1.0;
		boxArr[3] += d;
	}
}
