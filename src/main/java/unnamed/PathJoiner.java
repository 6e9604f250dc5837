/*
 * Concatenates a start and two parts into a new string; for example ("a/", "b", ".png") gives
 * "a/b.png", and a null part appends "null".
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Joins the parts of a path or file name onto a start (a text or a builder to append to).
 */
public final class PathJoiner {
    @NonNull
    public static String join(CharSequence start, Object part1, Object part2) {
        return new StringBuilder(start).append(part1).append(part2).toString();
    }
}
