/*
 * Fetches user properties through the service's c member and hands them to a callback. When c is
 * null, it logs and returns. Otherwise it calls c with the app id, name, flag and caller info, and
 * converts the result to a Bundle. The finally block delivers the bundle to the callback in every
 * case, empty when c was missing or the call threw.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zznd;
import com.google.android.gms.measurement.internal.zzo;

public final class UserPropertiesFetcher implements Runnable {
    public final zzo callerInfo;
    public final zzcv callback;
    public final String name;
    public final String appId;
    public final boolean includeInternal;
    public final zzkp service;

    public UserPropertiesFetcher(zzkp service, String str, String str2, zzo callerInfo, boolean z, zzcv callback) {
        this.service = service;
        this.appId = str;
        this.name = str2;
        this.callerInfo = callerInfo;
        this.includeInternal = z;
        this.callback = callback;
    }

    @Override
    public final void run() {
        zzfk remoteService;
        zzo callerInfo = this.callerInfo;
        String appId = this.appId;
        zzkp service = this.service;
        // The bundle starts empty and is replaced only on success, so every failure path still
        // hands the callback a usable Bundle.
        Bundle bundle = new Bundle();
        try {
            remoteService = service.c;
            if (remoteService == null) {
                service.zzj().zzg().zza("Failed to get user properties; not connected to service", this.appId, this.name);
                // Returning here still runs the finally block, so the callback receives the empty
                // bundle.
                return;
            }
            // A null caller info throws here; the finally block still answers the callback before
            // the exception propagates.
            Preconditions.checkNotNull(callerInfo);
            bundle = zznd.zza(remoteService.zza(appId, this.name, this.includeInternal, callerInfo));
            service.e();
        } catch (RemoteException e2) {
            // A remote failure is only logged; the callback gets the empty bundle from the finally
            // block.
            service.zzj().zzg().zza("Failed to get user properties; remote exception", this.appId, e2);
        } finally {
            this.service.zzq().zza(this.callback, bundle);
        }
    }
}
