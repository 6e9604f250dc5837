/*
 * Static helpers only. concat and build both run create and convert its builder, so they give
 * identical strings. v, newBuilder, startWith and of all return a new StringBuilder holding the
 * start text.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Builds log and exception messages: the String forms join their parts by toString(), the
 * StringBuilder forms start a builder for further appends.
 */
public final class MessageBuilder {

    @NonNull
    public static String concat(Object... parts) {
        return create(parts).toString();
    }

    @NonNull
    public static String build(Object... parts) {
        return concat(parts);
    }

    @NonNull
    public static String startWithId(String text, int id) {
        return new StringBuilder(text).append(id).toString();
    }

    @NonNull
    public static StringBuilder create(Object... parts) {
        StringBuilder builder = new StringBuilder();
        // Parts are appended in order through append(Object), so a null part becomes "null" and no
        // parts give an empty result; for example, concat("id=", 5) gives "id=5".
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    @NonNull
    public static StringBuilder v(String start) {
        return new StringBuilder(start);
    }

    @NonNull
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    @NonNull
    public static StringBuilder startWith(String start) {
        return new StringBuilder(start);
    }

    @NonNull
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
