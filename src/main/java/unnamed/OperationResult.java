/*
 * Result value with final fields holding a success flag, an integer code, an optional message and
 * an optional cause. DEFAULT is a shared success result with code 3 and no message or cause.
 */
package unnamed;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.Nullable;

@CheckReturnValue
public class OperationResult {
    public static final OperationResult DEFAULT = new OperationResult(true, 3, null, null);
    @Nullable
    public final Throwable cause;
    public final int code;
    @Nullable
    public final String message;
    public final boolean success;

    @Nullable
    public void getEventsToRaise() {
    }

    public OperationResult(boolean z, int i, @Nullable String str, @Nullable Exception exc) {
        this.success = z;
        this.code = i;
        this.message = str;
        this.cause = exc;
    }
}
