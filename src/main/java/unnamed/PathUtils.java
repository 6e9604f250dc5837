/*
 * Maps null to "" and returns any other path as the same object, so callers always get a non-null
 * string.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Path helpers.
 */
public final class PathUtils {
    /**
     * A missing path becomes the empty string.
     */
    @NonNull
    public static String nonNullOrEmpty(String path) {
        return path == null ? "" : path;
    }
}
