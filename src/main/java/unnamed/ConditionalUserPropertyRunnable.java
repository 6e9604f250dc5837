/*
 * Captures a service, a callback, two strings and a flag, and when run forwards the callback, both
 * strings and the flag in one call to an object reached through the service. This lets the call be
 * posted to an executor and run later.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzkp;

public final class ConditionalUserPropertyRunnable implements Runnable {
    public final zzcv callback;
    public final boolean enabled;
    public final String name;
    public final String origin;
    public final AppMeasurementDynamiteService service;

    public ConditionalUserPropertyRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcv callback, String str, String str2, boolean z) {
        this.service = appMeasurementDynamiteService;
        this.callback = callback;
        this.name = str;
        this.origin = str2;
        this.enabled = z;
    }

    @Override
    public final void run() {
        // The target is looked up when the task runs rather than at construction, so it reflects
        // the service's state at execution time.
        zzkp measurementService = this.service.a.zzr();
        measurementService.zza(this.callback, this.name, this.origin, this.enabled);
    }
}
