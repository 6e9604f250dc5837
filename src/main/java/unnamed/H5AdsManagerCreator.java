/*
 * Builds an H5 ads manager in one of three ways: through a client interface, by loading an
 * implementation class by name, or as a zzbmy fallback. Both non-fallback paths wrap the context
 * in an ObjectWrapper and the event listener in a fresh zzbml. They then pass the web view handle
 * and the same fixed integer.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzbmu;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzbrf;

/** Creates H5AdsManager instances from a remote package. */
public final class H5AdsManagerCreator extends ClientApiCall {
	public final Context context;
	public final zzbrf webViewHandle;
	public final OnH5AdsEventListener eventListener;

	public H5AdsManagerCreator(
			Context context, zzbrf webViewHandle, OnH5AdsEventListener eventListener) {
		this.context = context;
		this.webViewHandle = webViewHandle;
		this.eventListener = eventListener;
	}

	@Override
	@NonNull
	public final Object createFallback() {
		// The fallback uses none of the stored context, handle or listener.
		return new zzbmy();
	}

	@Override
	public final Object createFromClientApi(zzce iH5AdsManagerCreator)
			throws RemoteException {
		IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.context);
		zzbml wrappedEventListener = new zzbml(eventListener);
		// Each call builds a new zzbml around the same listener.
		return iH5AdsManagerCreator.zzk(
				wrappedContext, webViewHandle, 241806000, wrappedEventListener);
	}

	@Override
	@Nullable
	public final Object createFromRemote() throws RemoteException {
		IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.context);
		try {
			// zzq.zzb is given the context, the implementation class name and zzbmt::zzb. Its
			// result is cast to zzbmu, and zze is called with the same arguments as the client
			// path.
			return ((zzbmu) zzq.zzb(
					context,
					"com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl",
					zzbmt::zzb))
					.zze(wrappedContext, webViewHandle, 241806000, new zzbml(eventListener));
		}
		catch (zzp | RemoteException | NullPointerException e) {
			// A zzp, RemoteException or NullPointerException yields null instead of propagating,
			// so callers must handle a null manager.
			return null;
		}
	}
}
