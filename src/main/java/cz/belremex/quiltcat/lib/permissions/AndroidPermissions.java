/*
 * Static entry points: result() creates an empty Result registry, and check() rejects a null
 * context before returning a new Checker for it.
 */
package cz.belremex.quiltcat.lib.permissions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

public class AndroidPermissions {
    @NonNull
    public static Result result() {
        return new Result();
    }

    public static Checker check(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        return new Checker(context);
    }
}
