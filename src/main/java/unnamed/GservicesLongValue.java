/*
 * A GservicesValue subclass for Long-typed values, built from a key and a default value that are
 * passed straight to the superclass.
 */
package unnamed;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class GservicesLongValue extends GservicesValue {
    @Override
    public final Object zza(String string) {
        Preconditions.checkNotNull(null);
        Long l2 = (Long) this.zzb;
        throw null;
    }

    public GservicesLongValue(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
