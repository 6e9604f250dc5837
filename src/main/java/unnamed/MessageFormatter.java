/*
 * Joins two text parts and two value parts in order, with a null part shown as "null"; for
 * example, ("w=", 3, ", h=", 4) gives "w=3, h=4".
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Joins the parts of a message into one string, each part by its toString().
 */
public final class MessageFormatter {
    @NonNull
    public static String concat(String s1, Object o1, String s2, Object o2) {
        return s1 + o1 + s2 + o2;
    }
}
