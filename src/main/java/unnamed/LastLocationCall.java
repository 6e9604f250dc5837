/*
 * A remote call for Google Play services that completes a task with a value read from the
 * connected location client.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCall implements RemoteCall {
	public final FusedLocationProviderClient locationClient;
	
	public LastLocationCall(FusedLocationProviderClient $locationClient) {
		locationClient = $locationClient;
	}
	
	@Override
	public final void accept(Object client, Object completionSource) throws RemoteException {
		zzaz internalClient = (zzaz) client;
		((TaskCompletionSource) completionSource).setResult(internalClient.zzz(locationClient.getContextAttributionTag()));
	}
}
