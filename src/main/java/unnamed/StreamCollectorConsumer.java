/*
 * Accumulator that wraps a downstream accumulator. Built with a Function (kind 0), it flat-maps
 * each element into a stream; built with a Predicate (kind 1), it routes each element to one of
 * two parts of the container.
 */
package unnamed;

import java.util.Set;

import java8.util.function.BiConsumer;
import java8.util.function.Function;
import java8.util.function.Predicate;
import java8.util.stream.BaseStream;
import java8.util.stream.Collector;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;

public final class StreamCollectorConsumer implements BiConsumer {
	public final int kind;
	public final Object operand;
	public final BiConsumer downstream;

	public StreamCollectorConsumer(BiConsumer downstream, Function operand) {
		kind = 0; this.operand = operand; this.downstream = downstream;
	}
	public StreamCollectorConsumer(BiConsumer downstream, Predicate operand) {
		kind = 1; this.downstream = downstream; this.operand = operand;
	}

	@Override public final void accept(Object container, Object t) {
		BiConsumer downstream = this.downstream;
		Object operand = this.operand;
		switch (kind) {
			case 0: {
				Function mapper = (Function) operand;
				Set<Collector.Characteristics> characteristics = Collectors.a;
				BaseStream stream = null;
				// The mapped stream is made sequential, and each of its elements goes to a
				// DownstreamConsumer built from downstream and the same container. A null stream
				// adds nothing.
				try {
					stream  = (Stream) mapper.apply(t);
					if (stream != null) ((Stream) stream.sequential()).forEach(new DownstreamConsumer(downstream, container));
				} finally {
					// The stream is closed even when forEach throws. Close failures are dropped so
					// they cannot replace an exception already in flight.
					if (stream != null) {
						try {
							stream.close();
						} catch (Exception e) {
							// failures while closing the mapped stream are ignored
						}
					}
				}
				break;
			}
			default: {
				// The container must be a Collectors.c. downstream accumulates t into acc.a when
				// the predicate returns true and into acc.b otherwise.
				Collectors.c acc = (Collectors.c) container;
				Set<Collector.Characteristics> characteristics = Collectors.a;
				downstream.accept(((Predicate) operand).test(t)? acc.a : acc.b, t);
				break;
			}
		}
	}
}
