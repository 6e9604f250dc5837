/*
 * Compares two doubles or floats within a tolerance, strictly: with eps 0 even equal values give
 * false, and a negative eps fails the precondition.
 */
package cz.belremex.quiltcat.utility_old;

import com.google.android.gms.common.internal.Preconditions;

public abstract class UtilityMath {


    public static boolean equals(double a, double b, double eps)  {
        Preconditions.checkArgument(eps >= 0);
        return Math.abs (a - b) < eps;
    }

    public static boolean equals(float a, float b, float eps)  {
        Preconditions.checkArgument(eps >= 0);
        return Math.abs (a - b) < eps;
    }

}
