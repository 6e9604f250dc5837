/*
 * When run, passes service.c, the property and the user to service.a, then calls service.e. If
 * service.c is null, it logs that the data is discarded and returns without calling either.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;

public final class UserPropertySetRunnable implements Runnable {
    public final zzkp service;
    public final zzo user;
    public final boolean clearValue;
    public final zznc property;

    public UserPropertySetRunnable(zzkp service, zzo user, boolean clearValue, zznc property) {
        this.service = service;
        this.user = user;
        this.clearValue = clearValue;
        this.property = property;
    }

    @Override
    public void run() {
        zzfk zzd = service.c;
        if (zzd == null) {
            service.zzj().zzg().zza("Discarding data. Failed to set user property");
            return;
        }
        Preconditions.checkNotNull(this.user);
        // With clearValue set, null is passed in place of the property.
        service.a(zzd, this.clearValue ? null : property, user);
        service.e();
    }
}
