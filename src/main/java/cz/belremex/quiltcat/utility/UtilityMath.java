/*
 * Compares floating values within an absolute tolerance.
 */
package cz.belremex.quiltcat.utility;

import com.google.android.gms.common.internal.Preconditions;

public abstract class UtilityMath {

    public static boolean equals(double f1, double f2, double tolerance) {
        Preconditions.checkArgument(tolerance >= 0);
        // The test is strictly less than, so a zero tolerance never matches, and a negative one
        // throws IllegalArgumentException.
        return Math.abs(f1 - f2) < tolerance;
    }

    public static boolean equals(float f1, float f2, float tolerance) {
        Preconditions.checkArgument(tolerance >= 0);
        return Math.abs(f1 - f2) < tolerance;
    }

}
