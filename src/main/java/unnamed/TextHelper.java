/*
 * Joins start, value and end in that order: concat("a", 5, "b") gives "a5b", and a null value
 * becomes "null".
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Message of a text, a value and a text.
 */
public final class TextHelper {
    @NonNull
    public static String concat(String start, Object value, String end) {
        return start + value + end;
    }
}
