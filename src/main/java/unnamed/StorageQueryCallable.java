/*
 * Callable that, on each call, first invokes G on the service's field a, then returns what
 * zzf().query yields for the stored app id, key and origin.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhj;

import java.util.concurrent.Callable;

public final class StorageQueryCallable implements Callable {
    public final zzhj service;
    public final String appId;
    public final String key;
    public final String origin;

    public StorageQueryCallable(zzhj service, String appId, String key, String origin) {
        this.service = service;
        this.appId = appId;
        this.key = key;
        this.origin = origin;
    }

    @Override
    public final Object call() throws Exception {
        // G runs before the query on every call.
        this.service.a.G();
        return this.service.a.zzf().query(this.appId, this.key, this.origin);
    }
}
