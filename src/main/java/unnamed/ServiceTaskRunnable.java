/*
 * A Runnable that captures a callback and two strings. When run, it hands all three to zza of the
 * zzkp obtained through the service's zza.zzr().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzkp;

public final class ServiceTaskRunnable implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final zzcv callback;
    public final String appId;
    public final String origin;

    public ServiceTaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcv zzcv2, String string, String string2) {
        this.service = appMeasurementDynamiteService;
        this.callback = zzcv2;
        this.appId = string;
        this.origin = string2;
    }

    @Override
    public final void run() {
        // The zzkp is looked up when the runnable runs, not when it is built.
        zzkp zzkp2 = this.service.zza.zzr();
        String string = this.appId;
        String string2 = this.origin;
        zzkp2.zza(this.callback, string, string2);
    }
}
