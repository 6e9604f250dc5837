/*
 * Runnable that fetches an app instance id from a remote measurement service and reports it to a
 * callback. run first checks an analytics storage consent flag. When consent is denied, it clears
 * both stored copies of the id and stops. Otherwise it asks the remote service for the id and
 * stores any non-null result in both places. The finally block hands the id, or null, to the
 * callback on every path, including the early returns and a RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzo;

public final class AppInstanceIdFetcher implements Runnable {
    public final zzcv callbackContext;
    public final zzkp measurementService;
    public final zzo appInfo;

    public AppInstanceIdFetcher(zzkp measurementService, zzo appInfo, zzcv callbackContext) {
        this.measurementService = measurementService;
        this.appInfo = appInfo;
        this.callbackContext = callbackContext;
    }

    @Override
    public final void run() {
        zzkp service = this.measurementService;
        // Starts as null so every failure path reports null to the callback.
        String appInstanceId = null;
        try {
            // When consent is denied, both stored copies are set to null before returning, and the
            // callback still receives null.
            if (!service.zzk().e().zzh()) {
                service.zzj().zzv().zza("Analytics storage consent denied; will not get app instance id");
                service.zzm().h(null);
                service.zzk().e.zza(null);
                return;
            }
            zzfk remoteService = service.c;
            if (remoteService == null) {
                service.zzj().zzg().zza("Failed to get app instance id");
                return;
            }
            Preconditions.checkNotNull(this.appInfo);
            appInstanceId = remoteService.zzb(this.appInfo);
            // A null id from the remote service leaves both stored values as they were.
            if (appInstanceId != null) {
                service.zzm().h(appInstanceId);
                service.zzk().e.zza(appInstanceId);
            }
            service.e();
        } catch (RemoteException e) {
            service.zzj().zzg().zza("Failed to get app instance id", e);
        } finally {
            // The callback always receives the id, or null when it could not be obtained.
            service.zzq().zza(this.callbackContext, appInstanceId);
        }
    }
}
