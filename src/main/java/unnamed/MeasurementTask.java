/*
 * Delayed task that, on the worker thread, calls zzt on the owner's service, then calls the
 * owner's a with two false flags and the elapsed realtime, and finally passes the elapsed realtime
 * to zzc().zza.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzlx;

public final class MeasurementTask extends DelayedRunnable {
    public final com.google.android.gms.measurement.internal.r owner;

    public MeasurementTask(com.google.android.gms.measurement.internal.r owner, zzhf hub) {
        super(hub);
        this.owner = owner;
    }

    @Override
    @WorkerThread
    public final void runOnWorker() {
        com.google.android.gms.measurement.internal.r owner = this.owner;
        owner.d.zzt();
        zzlx service = owner.d;
        // elapsedRealtime is read separately for each call, so the two values may differ slightly.
        owner.a(false, false, service.zzb().elapsedRealtime());
        service.zzc().zza(service.zzb().elapsedRealtime());
    }
}
