/*
 * Two trivial functions: unboxing a Double to double, and returning an int unchanged.
 */
package unnamed;

import java8.util.function.IntUnaryOperator;
import java8.util.function.ToDoubleFunction;

public final class IdentityOperators implements ToDoubleFunction, IntUnaryOperator {
	public static final IdentityOperators DOUBLE_UNBOXER = new IdentityOperators();
	/**
	 * Both constants are instances of this same class, so each supports both methods.
	 */
	public static final IdentityOperators INT_IDENTITY   = new IdentityOperators();
	
	@Override
	public double applyAsDouble(Object value) {
		// The cast unboxes a Double; an Integer throws ClassCastException and null throws
		// NullPointerException.
		return (double) value;
	}
	
	@Override
	public int applyAsInt(int value) {
		return value;
	}
}
