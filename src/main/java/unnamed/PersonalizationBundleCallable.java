/*
 * Builds a zzam around a Bundle for the app id in zzo.zza, or around null when zznp.zza() is false
 * or zzi().h(appId) returns null. The bundle merges the values of w(appId) and of the a(...)
 * result, then adds ad_personalization as denied or granted. The value is denied when
 * zzp().D(appId) is true; otherwise a stored _npa user property decides, and without one the
 * AD_PERSONALIZATION check on a_3 decides.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzih;
import com.google.android.gms.measurement.internal.zzmp;
import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.Callable;

public final class PersonalizationBundleCallable implements Callable {
    public final zzhj service;
    public final zzo appInfo;

    public PersonalizationBundleCallable(zzhj service, zzo appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public final Object call() throws Exception {
        zzhj service = this.service;
        service.a.G();
        zzmp measurement = service.a;
        String appId = appInfo.zza;
        measurement.zzl().zzt();
        measurement.H();
        boolean enabled = zznp.zza();
        Bundle bundle = null;
        if (enabled && measurement.zzi().h(appId) != null) {
            bundle = new Bundle();
            zzih config = measurement.w(appId);
            bundle.putAll(config.zzb());
            bundle.putAll(measurement.a(appId, measurement.D(appId), config, new com.google.android.gms.measurement.internal.a()).zzb());
            boolean denied;
            if (!measurement.zzp().D(appId)) {
                UserPropertyEntry entry = measurement.zzf().I(appId, "_npa");
                if (entry != null) {
                    Long one = 1L;
                    // An _npa value equal to 1L means denied; any other value, such as 0L, means
                    // granted.
                    denied = entry.value.equals(one);
                } else if (measurement.a_3.i(appId, zzih.zza.AD_PERSONALIZATION)) {
                    denied = false;
                } else {
                    denied = true;
                }
            } else {
                denied = true;
            }
            bundle.putString("ad_personalization", denied ? "denied" : "granted");
        }
        return new zzam(bundle);
    }
}
