/*
 * Matches the outcome of a permission request to actions registered under its request code.
 * Callers register a success action and an optional result action with putActions(), and the
 * expected permissions with addPermissions(). They then pass the returned names and grant codes to
 * result(), which looks up both by code and decides which action runs.
 */
package cz.belremex.quiltcat.lib.permissions;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import java.util.HashSet;

public class Result {
    /**
     * For each request code, first runs when every expected permission is granted, and second
     * otherwise receives the granted and denied names. Registering again for the same code
     * replaces the pair.
     */
    public final SparseArray<Pair<Action0, Action1>> actionsByRequest = new SparseArray<>();
    public final SparseArray<String[]> permissionsByRequest = new SparseArray<>();

    public Result putActions(int requestCode, Action0 action, Action1 resultAction) {
        actionsByRequest.put(requestCode, new Pair<>(action, resultAction));
        return this;
    }

    public Result putActions(int requestCode, Action0 action) {
        actionsByRequest.put(requestCode, new Pair<>(action, null));
        return this;
    }

    public Result addPermissions(int requestCode, String... permissions) {
        permissionsByRequest.append(requestCode, permissions);
        return this;
    }

    /**
     * With no expected permissions for the code, only the result action runs, with an empty
     * granted array and every returned name as denied. With no actions, nothing runs.
     */
    public void result(int requestCode, String[] permissions, int[] grantResults) {
        String[] requiredPermissions = permissionsByRequest.get(requestCode);
        Pair<Action0, Action1> actionPair = actionsByRequest.get(requestCode);
        if (requiredPermissions == null) {
            if (actionPair != null && actionPair.second != null) {
                actionPair.second.call(new String[]{}, permissions);
            }
            return;
        }
        if (actionPair == null) {
            return;
        }

        HashSet<String> deniedPermissions = new HashSet<>(permissions.length);
        HashSet<String> grantedPermissions = new HashSet<>(permissions.length);
        // Each expected name is searched for in the returned array, and one that is absent counts
        // as denied. For example, expected {A, B} and returned {A} with A granted gives granted
        // {A} and denied {B}.
        for (String r : requiredPermissions) {
            int index = -1;
            for (int i = 0, length = permissions.length; i < length; i++) {
                if (TextUtils.equals(permissions[i], r)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[index]);
                } else {
                    grantedPermissions.add(permissions[index]);
                }
            } else {
                deniedPermissions.add(r);
            }
        }
        // Returned names that were not expected are ignored, and duplicate names collapse in the
        // sets.
        if (deniedPermissions.size() == 0) {
            actionPair.first.call();
        } else if (actionPair.second != null) {
            actionPair.second.call(grantedPermissions.toArray(new String[grantedPermissions.size()]),
                    deniedPermissions.toArray(new String[deniedPermissions.size()]));
        }
    }

    public interface Action0 {void call();}

    public interface Action1 {void call(String[] permissionsGranted, String[] permissionsDenied);}
}
