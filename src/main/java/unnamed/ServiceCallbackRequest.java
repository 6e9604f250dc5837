/*
 * A service request that passes 1607 to its superclass. When invoked, it calls zzg with a new
 * ServiceCallbackStub built from this request, plus the stored callback.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.auth.zzau;
import com.google.android.gms.internal.auth.zzax;

public final class ServiceCallbackRequest extends ServiceCallRequest {
    public final zzax callback;

    public ServiceCallbackRequest(zzax zzax2) {
        super(1607);
        this.callback = zzax2;
    }

    @Override
    public final void invokeService(zzau zzau2) throws RemoteException {
        zzau2.zzg(new ServiceCallbackStub(this, this), this.callback);
    }
}
