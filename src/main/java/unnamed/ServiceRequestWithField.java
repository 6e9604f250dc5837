/*
 * A service request that passes 1606 to its superclass. When invoked, it calls zzh on the service
 * with the callback field from ServiceRequest and the stored request.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzaz;

public final class ServiceRequestWithField extends ServiceRequest {
    public final zzaz request;

    public ServiceRequestWithField(zzaz zzaz2) {
        super(1606);
        this.request = zzaz2;
    }

    @Override
    public final void invokeService(zzau zzau2) throws RemoteException {
        zzau2.zzh(callback, this.request);
    }
}
