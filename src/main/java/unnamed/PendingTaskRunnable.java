package unnamed;

import com.google.android.gms.measurement.internal.zzmp;

import java.util.ArrayList;

public final class PendingTaskRunnable implements Runnable {
    public final zzmp service;
    public final Runnable task;

    public PendingTaskRunnable(zzmp service, Runnable runnable) {
        this.service = service;
        this.task = runnable;
    }

    @Override
    public final void run() {
        zzmp service = this.service;
        service.G();
        service.zzl().zzt();
        // The list starts out null, so the first queued task allocates it and later tasks append
        // to the same list.
        if (service.p == null) {
            service.p = new ArrayList<>();
        }
        service.p.add(this.task);
        service.I();
    }
}
