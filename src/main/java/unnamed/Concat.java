/*
 * Joins prefix, value and suffix into one string by plain concatenation, in that order.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Joins a path from its parts: ("fabrics/", id, ".jpg") gives "fabrics/&lt;id&gt;.jpg".
 */
public final class Concat {
    @NonNull
    public static String join(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
