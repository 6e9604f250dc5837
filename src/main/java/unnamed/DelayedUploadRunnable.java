package unnamed;

import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzmj;

public final class DelayedUploadRunnable extends DelayedRunnable {
    public final zzmj service;

    public DelayedUploadRunnable(zzmj zzmj2, zzhf zzhf2) {
        super(zzhf2);
        this.service = zzmj2;
    }

    @Override
    public final void execute() {
        zzmj zzmj2 = this.service;
        zzmj2.zzu();
        // The start message is logged before the upload call is made.
        zzmj2.zzj().zzp().zza("Starting upload from DelayedRunnable");
        zzmj2.zzf.I();
    }
}
