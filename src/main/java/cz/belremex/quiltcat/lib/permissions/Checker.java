/*
 * Checks runtime permissions against a context and runs one of two callbacks. permissions(),
 * hasPermissions() and noPermissions() only store values and return this for chaining, so all of
 * them must be called before check(), which queries each permission through ContextCompat and
 * chooses the callback.
 */
package cz.belremex.quiltcat.lib.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.HashSet;

public class Checker {
    public final Context context;
    public ActionHasPermission hasPermissionCallback;
    public ActionDeniedPermission deniedPermissionCallback;

    public String[] requiredPermissions;

    public Checker(@NonNull Context context) {
        this.context = context;
    }

    public Checker hasPermissions(@Nullable ActionHasPermission callback) {
        hasPermissionCallback = callback;
        return this;
    }

    public Checker noPermissions(@Nullable ActionDeniedPermission callback) {
        deniedPermissionCallback = callback;
        return this;
    }

    public Checker permissions(@NonNull String... permissions) {
        requiredPermissions = permissions;
        return this;
    }

    /**
     * With no permissions set, or an empty array, it returns without calling either callback.
     */
    public void check() {
        if (requiredPermissions == null || requiredPermissions.length == 0) {
            return;
        }
        HashSet<String> deniedPermissions = new HashSet<>(requiredPermissions.length);
        for (int i = 0, length = requiredPermissions.length; i < length; i++) {
            if (ContextCompat.checkSelfPermission(context, requiredPermissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(requiredPermissions[i]);
            }
        }
        // A single denial is enough for the denied callback, which gets the whole required array
        // rather than just the denied names: {A, B} with B denied passes {A, B}. A null callback
        // for the chosen branch means nothing runs.
        if (deniedPermissions.size() == 0) {
            if (hasPermissionCallback != null) {
                hasPermissionCallback.call(requiredPermissions);
            }
        } else {
            if (deniedPermissionCallback != null) {
                deniedPermissionCallback.call(requiredPermissions);
            }
        }
    }


    public interface ActionHasPermission {void call(String[] permissions);}

    public interface ActionDeniedPermission {void call(String[] permissions);}
}
