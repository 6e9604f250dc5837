/*
 * Sets a LocusId on a ShortcutInfo.Builder, tying the shortcut to that locus.
 */
package unnamed;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class ShortcutLocusHelper {
    public static void applyLocusId(ShortcutInfo.Builder builder, LocusId id) {
        builder.setLocusId(id);
    }
}
