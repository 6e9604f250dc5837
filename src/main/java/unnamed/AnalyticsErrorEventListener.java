/*
 * Relays each incoming event to the measurement object as an "_err" event with origin "auto".
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zziq;

public final class AnalyticsErrorEventListener implements AnalyticsEventListener {
    public final zziq measurement;

    public AnalyticsErrorEventListener(zziq zziq2) {
        this.measurement = zziq2;
    }

    @Override
    public final void onEvent(String string, String string2, Bundle bundle) {
        // A non-empty first argument goes to zza as an extra argument. A null or empty one falls
        // back to zzb, which gets only the bundle.
        if (!TextUtils.isEmpty((CharSequence)string)) {
            this.measurement.zza("auto", "_err", bundle, string);
            return;
        }
        this.measurement.zzb("auto", "_err", bundle);
    }
}
