/*
 * Builds p1 + i + p2; e.g. concat(5, "a", "b") gives "a5b".
 */
package unnamed;

public final class ConcatHelper {
    public static String concat(int i, String p1, String p2) {
        return new StringBuilder(p1).append(i).append(p2).toString();
    }
}
