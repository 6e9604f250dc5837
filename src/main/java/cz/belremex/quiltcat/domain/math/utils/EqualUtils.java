package cz.belremex.quiltcat.domain.math.utils;

import com.google.common.base.Preconditions;

/**
 * Třída obsahující statické metody pro zjisťování shody hodnot.
 */
public final class EqualUtils {
	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>double</code>
	 *
	 * @param first
	 * 		první hodnota
	 * @param second
	 * 		druhá hodnota
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean almostEqual(double first, double second) {
		// The default tolerance is absolute, not relative. For example, 1000000.0 and
		// 1000000.0000000002 compare equal, but 1.0e-12 and 5.0e-11 do too, because their
		// difference is below 1.0e-10.
		return almostEqual(first, second, 1.0e-10d);
	}

	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>char</code>
	 *
	 * @param left
	 * 		první hodnota
	 * @param right
	 * 		druhá hodnota
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean areEqual(char left, char right) {
		return left == right;
	}

	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>double</code> v rámci zadané tolerance.
	 *
	 * @param first
	 * 		první hodnota
	 * @param second
	 * 		druhá hodnota
	 * @param epsilon
	 * 		maximální odchylka mezi hodnotami
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean almostEqual(double first, double second, double epsilon) {
		// The tolerance must be positive. Zero, a negative value or NaN throws
		// IllegalArgumentException.
		Preconditions.checkArgument(epsilon > 0.0d);
		// A NaN operand makes the difference NaN, so the result is false. Two equal infinities
		// also give false, because their difference is NaN.
		return Math.abs(first - second) <= epsilon;
	}

	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>long</code>
	 *
	 * @param first
	 * 		první hodnota
	 * @param second
	 * 		druhá hodnota
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean areEqual(long first, long second) {
		return first == second;
	}

	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>boolean</code>
	 *
	 * @param first
	 * 		první hodnota
	 * @param second
	 * 		druhá hodnota
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean areEqual(boolean first, boolean second) {
		return first == second;
	}

	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>float</code>
	 *
	 * @param left
	 * 		první hodnota
	 * @param right
	 * 		druhá hodnota
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean areEqual(float left, float right) {
		// Compares bit patterns, so NaN equals NaN, while 0.0f and -0.0f differ, unlike with ==.
		return Float.floatToIntBits(left) == Float.floatToIntBits(right);
	}

	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>double</code>
	 *
	 * @param first
	 * 		první hodnota
	 * @param second
	 * 		druhá hodnota
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean areEqual(double first, double second) {
		// Same bit-level rule as for float: NaN equals NaN, and 0.0 and -0.0 are unequal.
		return Double.doubleToLongBits(first) == Double.doubleToLongBits(second);
	}

	/**
	 * Statická metoda pro zjisťování shody dvou hodnot typu <code>Object</code>
	 *
	 * @param first
	 * 		první hodnota
	 * @param second
	 * 		druhá hodnota
	 * @return <code>true</code> pokud jsou hodnoty shodné, jinak <code>false</code>
	 */
	public static boolean areEqual(Object first, Object second) {
		// Null equals only null. Otherwise the first argument's equals decides.
		return (first == null) ? (second == null) : first.equals(second);
	}
}
