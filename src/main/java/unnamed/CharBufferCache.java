/*
 * Gives each thread its own reusable 1024-char buffer, which is created lazily the first time that
 * thread reads the holder.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public final class CharBufferCache {
    public static final ThreadLocal<char[]> charBufferHolder = new ThreadLocal<char[]>() {
        @Override
        public final char[] initialValue() {
            return new char[1024];
        }
    };
}
