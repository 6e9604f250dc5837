/*
 * Chained builder over one Bundle: each param method rejects a null key with NullPointerException,
 * stores the value and returns this. build returns that same Bundle instance, so later param calls
 * still change a Bundle already handed out; putting an existing key again replaces its value.
 */
package cz.belremex.quiltcat.utility;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

public final class BundleBuilder {
    public final Bundle bundle = new Bundle();

// == methods ====================================================================================

    public Bundle build() {
        return bundle;
    }

    public BundleBuilder paramInt(@NonNull String key, int value) {
        Preconditions.checkNotNull(key);
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder paramLong(@NonNull String key, long value) {
        Preconditions.checkNotNull(key);
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder paramString(@NonNull String key, String value) {
        Preconditions.checkNotNull(key);
        bundle.putString(key, value);
        return this;
    }
}
