/*
 * The number comes first in the parameters but last in the result: numberWithPrefix(7, "row ")
 * gives "row 7".
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Log message of a prefix followed by a number.
 */
public final class Messages {
    @NonNull
    public static String numberWithPrefix(int number, String prefix) {
        return prefix + number;
    }
}
