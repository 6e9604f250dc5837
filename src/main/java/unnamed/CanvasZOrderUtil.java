/*
 * Switches a Canvas between reordered and in-order drawing of its children. On Q and later it
 * calls enableZ/disableZ. Before P it calls hidden Canvas barrier methods, which are looked up
 * once by reflection and cached in static fields. On Pie it throws IllegalStateException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A utility class for the canvas z-order APIs, which are available natively beginning in Q (29)
 * (enableZ/disableZ), but, prior to P, only through reflection. P is not supported.
 */
final public class CanvasZOrderUtil {

    public static Method insertReorderBarrierMethod;

    public static Method insertInorderBarrierMethod;

    /**
     * Set after the first reflective lookup, whether or not it succeeded, so the lookup is never
     * retried.
     */
    public static boolean reflectionReady = false;

    @SuppressLint("SoonBlockedPrivateApi")
    public static void setZOrder(@NonNull Canvas canvas, boolean reorderEnabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (reorderEnabled) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
            return;
        }
        // There is no path for Pie, so calling this method on that version is an error.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            throw new IllegalStateException("This method doesn't work on Pie!");
        }

        // If insertReorderBarrier is missing, the exception skips the second lookup, so both
        // fields stay null and later calls do nothing.
        if (!reflectionReady) {
            try {
                insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                insertReorderBarrierMethod.setAccessible(true);
                insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                insertInorderBarrierMethod.setAccessible(true);
            } catch (NoSuchMethodException ignored) {
                // the missing method is simply not called
            }
            reflectionReady = true;
        }

        try {
            if (reorderEnabled) {
                if (insertReorderBarrierMethod != null) {
                    insertReorderBarrierMethod.invoke(canvas);
                }
            }
            if (!reorderEnabled) {
                if (insertInorderBarrierMethod != null) {
                    insertInorderBarrierMethod.invoke(canvas);
                }
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // A failure inside the invoked Canvas method is unwrapped and rethrown unchecked,
            // while access failures are ignored.
            throw new RuntimeException(e.getCause());
        }
    }

}
