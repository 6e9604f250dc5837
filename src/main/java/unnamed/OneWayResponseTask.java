/*
 * An IPC request that expects only an acknowledgement. A reply with "ack" true completes the task
 * with a null result, and any other reply fails it.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.cloudmessaging.zzs;

public final class OneWayResponseTask extends IpcRequest {
    public OneWayResponseTask(int n, int n2, Bundle bundle) {
        super(n, n2, bundle);
    }

    @Override
    public final boolean isOneWay() {
        return true;
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        // A missing "ack" key counts as false and leads to the failure branch.
        if (bundle.getBoolean("ack", false)) {
            if (Log.isLoggable((String)"MessengerIpcClient", (int)3)) {
                super.toString();
            }
            this.completionSource.setResult(null);
            return;
        }
        this.fail(new zzs("Invalid response to one way request", null));
    }
}
