/*
 * Static equality helpers: a tolerance check for doubles, plus exact, bit-level or null-safe
 * checks for other types.
 */
package cz.belremex.quiltcat.gx.math.utils;

import com.google.common.base.Preconditions;

public final class EqualUtils {
    public static boolean almostEqual(double a, double b){
        // With the 1e-10 tolerance, 0.1 + 0.2 and 0.3 differ by about 5.6e-17 and so count as
        // equal.
        return almostEqual(a, b, 0.0000000001);
    }

    public static boolean almostEqual(double a, double b, double eps){
        // Guava throws IllegalArgumentException when eps is zero, negative or NaN.
        Preconditions.checkArgument(eps > 0);
        return Math.abs(a - b) <= eps;
    }

    public static boolean areEqual(double a, double b){
        // Compares bit patterns, so NaN equals NaN, while 0.0 and -0.0 differ, unlike with ==.
        return Double.doubleToLongBits(a) == Double.doubleToLongBits(b);
    }

    public static boolean areEqual(boolean a, boolean b){
        return a == b;
    }

    public static boolean areEqual(char a, char b){
        return a == b;
    }

    public static boolean areEqual(float a, float b){
        return Float.floatToIntBits(a) == Float.floatToIntBits(b);
    }

    public static boolean areEqual(long a, long b){
        return a == b;
    }

    public static boolean areEqual(Object a, Object b){
        return a == null ? b == null : a.equals(b);
    }
}
