/*
 * isRobotest always returns false, so callers never take its true branch.
 */
package cz.belremex.quiltcat.core.develop;

public class Robotest {
    public static final boolean isRobotest() {
        boolean result = false;
        return result;
    }
}
