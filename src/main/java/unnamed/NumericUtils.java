/*
 * Groups checks that throw with formatted messages, a Handler factory, a byte-string escaper and
 * small functional-interface bodies. Those bodies add ints, feed longs into LongSummaryStatistics,
 * build LinkedHashSet instances and continue with a completed true task. Both shared instances
 * hold no state, so either one serves any of these roles.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.annotations.GwtCompatible;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.internal.ObjectConstructor;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.LinkedHashSet;

import java8.lang.Integers;
import java8.util.LongSummaryStatistics;
import java8.util.function.IntBinaryOperator;
import java8.util.function.ObjLongConsumer;

@GwtCompatible
@CanIgnoreReturnValue
public final class NumericUtils implements SuccessContinuation, IntBinaryOperator, ObjLongConsumer, ObjectConstructor {

	public static final NumericUtils INSTANCE = new NumericUtils();
	public static final NumericUtils OTHER_INSTANCE = new NumericUtils();

	/**
	 * Callers compute the condition themselves; these helpers only throw when it is false and
	 * build the message.
	 */
	public static void checkInRangeForRounding(
			boolean inRange, double input, RoundingMode mode) {
		if (!inRange) {
			throw new ArithmeticException( "rounded value is out of range for input " + input + " and rounding mode " + mode);
		}
	}

	/**
	 * Example: checkNoOverflow("checkedAdd", 2147483647, 1, false) throws "overflow:
	 * checkedAdd(2147483647, 1)".
	 */
	public static void checkNoOverflow(String method, int a, int b, boolean condition) {
		if (!condition) {
			throw new ArithmeticException("overflow: " + method + "(" + a + ", " + b + ")");
		}
	}

	public static void checkNoOverflowLong(boolean condition, String method, long a, long b) {
		if (!condition) {
			throw new ArithmeticException("overflow: " + method + "(" + a + ", " + b + ")");
		}
	}

	/**
	 * Zero passes. Example: checkNonNegative(-3, "k") throws "k (-3) must be >= 0".
	 */
	public static void checkNonNegative(int a, String method) {
		if (a < 0) {
			throw new IllegalArgumentException(method + " (" + a + ") must be >= 0");
		}
	}

	public static void checkNonNegativeLong(long a, String method) {
		if (a < 0) {
			throw new IllegalArgumentException(method + " (" + a + ") must be >= 0");
		}
	}

	/**
	 * Unlike checkNonNegative, zero fails here, and the message always labels the value x.
	 */
	public static void checkPositive(int x) {
		if (x <= 0) {
			throw new IllegalArgumentException("x" + " (" + x + ") must be > 0");
		}
	}

	public static void checkPositiveLong(long x) {
		if (x <= 0) {
			throw new IllegalArgumentException("x" + " (" + x + ") must be > 0");
		}
	}

	/**
	 * Uses signum, so both zero and negative values fail.
	 */
	public static void checkPositiveBig(BigInteger x) {
		if (x.signum() <= 0) {
			throw new IllegalArgumentException("x" + " (" + x + ") must be > 0");
		}
	}

	public static void checkNoRoundingNeeded(boolean condition) {
		if (!condition) {
			throw new ArithmeticException(
					"mode was UNNECESSARY, but rounding was necessary");
		}
	}

	@NonNull
	public static Handler createHandler() {
		// new Handler() needs a Looper on the calling thread. Threads without one fall back to the
		// main looper; otherwise the current thread's looper is used.
		return (Looper.myLooper() == null)
				? new Handler(Looper.getMainLooper())
				: new Handler();
	}

	public static String escapeBytes(final ByteString input) {
		final StringBuilder builder = new StringBuilder(input.size());
		for (int i = 0; i < input.size(); i++) {
			final byte b = input.byteAt(i);
			switch (b) {
				case 0x07: builder.append("\\a"); break;
				case 0x08: builder.append("\\b"); break;
				case 0x09: builder.append("\\t"); break;
				case 0x0A: builder.append("\\n"); break;
				case 0x0B: builder.append("\\v"); break;
				case 0x0C: builder.append("\\f"); break;
				case 0x0D: builder.append("\\r"); break;
				case (byte) '\"': builder.append("\\\""); break;
				case (byte) '\'': builder.append("\\\'"); break;
				case (byte) '\\': builder.append("\\\\"); break;
				default:
					// Printable ASCII from 0x20 to 0x7e is copied as is. Every other byte becomes
					// a backslash and three octal digits.
					if (b >= 0x20 && b <= 0x7e) { builder.append((char) b); }
					else {
						builder.append('\\');
						// The byte is sign-extended before shifting, so the masks keep only the
						// needed bits. Example: 0x80 gives digits 2, 0, 0, written \200, and 0x01
						// gives \001.
						builder.append((char) (((b >>> 6) & 0x3) + '0'));
						builder.append((char) (((b >>> 3) & 0x7) + '0'));
						builder.append((char) (((b >>> 0) & 0x7) + '0'));
					}
			}
		}
		return builder.toString();
	}

	@Override
	public int applyAsInt(int left, int right) {
		return Integers.sum(left, right);
	}

	@Override
	public void accept(Object t, long value) {
		((LongSummaryStatistics) t).accept(value);
	}

	@Override
	public Object construct() {
		// Each call returns a new, empty, insertion-ordered set.
		return new LinkedHashSet();
	}

	@SuppressWarnings("NullableProblems")
	@NonNull
	@Override
	public Task then(@Nullable Object zaw) throws Exception {
		// The incoming value is ignored; the returned task is already complete with true.
		return Tasks.forResult(true);
	}

	@SuppressWarnings("unused")
	public static int indexToValue(int index/*0..5*/) {
		// Returns index + 1 for 0 through 5, so 3 gives 4. Any other index, such as 7 or -1, gives
		// 1.
		for (int skip : new int[]{0,1,2,3,4,5})
			if (skip == index) return skip + 1;
		return 1; //fail safe
	}
}
