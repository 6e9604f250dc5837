/*
 * Fetches an app instance id through the client in the zzkp field c, stores it in a shared
 * AtomicReference and wakes the thread waiting on that reference. run() holds the reference's
 * monitor throughout and calls notify() in a finally block, so a waiter is woken after the early
 * returns and after a RemoteException too. When zzk().e().zzh() is false, it logs a consent-denied
 * message and passes null to the reference and to the two calls that otherwise receive a fetched
 * id.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzfk;
import com.google.android.gms.measurement.internal.zzkp;
import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdFetcher2 implements Runnable {
    public final zzkp measurement;
    public final AtomicReference resultHolder;
    public final zzo appParams;

    public AppInstanceIdFetcher2(zzkp measurement, AtomicReference resultHolder, zzo appParams) {
        this.measurement = measurement;
        this.resultHolder = resultHolder;
        this.appParams = appParams;
    }

    @Override
    public final void run() {
        synchronized (resultHolder) {
            try {
                if (this.measurement.zzk().e().zzh()) {
                    zzkp measurement = this.measurement;
                    zzfk client = measurement.c;
                    if (client == null) {
                        // With no client, the reference is left unchanged, but the finally block
                        // still notifies the waiter.
                        measurement.zzj().zzg().zza("Failed to get app instance id");
                        return;
                    }
                    Preconditions.checkNotNull(appParams);
                    resultHolder.set(client.zzb(appParams));
                    // Reads back the stored value so that the id is passed on only when the client
                    // returned non-null.
                    String appInstanceId = (String) resultHolder.get();
                    if (appInstanceId != null) {
                        this.measurement.zzm().h(appInstanceId);
                        this.measurement.zzk().e.zza(appInstanceId);
                    }
                    this.measurement.e();
                    return;
                }
                this.measurement.zzj().zzv().zza("Analytics storage consent denied; will not get app instance id");
                this.measurement.zzm().h(null);
                this.measurement.zzk().e.zza(null);
                resultHolder.set(null);
            } catch (RemoteException e) {
                this.measurement.zzj().zzg().zza("Failed to get app instance id", e);
                return;
            } finally {
                // Notifying while the monitor is still held lets a thread waiting on the reference
                // resume once run() leaves the block.
                resultHolder.notify();
            }
            return;
        }
    }
}
