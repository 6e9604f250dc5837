/*
 * Static checks for runtime permissions. getPermissionsForReadImages picks the permission set for
 * the device's API level, arePermissionsGranted tests the whole set, and
 * shouldShowRequestPermissionRationale tells whether the fragment should explain the request
 * first. hasPermissionInManifest tells whether the app declares a permission at all.
 */
package cz.belremex.quiltcat.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Contract;

public class PermissionHelper {

    public static boolean shouldShowRequestPermissionRationale(@NonNull Fragment fragment, @NonNull String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * True if any one permission needs a rationale; an empty array gives false.
     */
    public static boolean shouldShowRequestPermissionRationale(@NonNull Fragment fragment, @NonNull String[] permissions) {
        for (String permission : permissions) {
            if (shouldShowRequestPermissionRationale(fragment, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only if every permission is granted, checked in order and stopping at the first one
     * that is not; an empty array gives true.
     */
    public static boolean arePermissionsGranted(@NonNull Context context, @NonNull String[] permissions) {
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static String[] getPermissionsForReadImages() {
        // From API 33 (TIRAMISU) image reads need READ_MEDIA_IMAGES, and earlier levels use
        // READ_EXTERNAL_STORAGE. Each call returns a new array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            return new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * Looks for an exact match among the permissions the app's own package requests in its
     * manifest. Any exception while reading package info gives false, the same as no match.
     */
    public static boolean hasPermissionInManifest(@NonNull Context context, @NonNull String permissionName) {
        final String packageName = context.getPackageName();
        try {
            final PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            final String[] declaredPermission = packageInfo.requestedPermissions;
            if (declaredPermission != null && declaredPermission.length > 0) {
                for (String p : declaredPermission) {
                    if (p.equals(permissionName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
