/*
 * Builds one string by appending the value's string form to the start text.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Message of a text followed by a value (the value comes first in the call).
 */
public final class ColumnMapUtil {
    @NonNull
    public static String concat(Object value, String start) {
        return start + value;
    }
}
