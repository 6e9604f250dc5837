/*
 * Plain concatenation, prefix first: format(3, "Count: ") gives "Count: 3", and a null value gives
 * "Count: null".
 */
package unnamed;

/**
 * Message text: the prefix followed by the value.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(Object value, String prefix) {
        return prefix + value;
    }
}
