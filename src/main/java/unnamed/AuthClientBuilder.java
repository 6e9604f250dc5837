/*
 * Supplies the factory that the Api machinery calls to create its client object: buildClient
 * passes the context, looper, client settings and both connection callbacks unchanged to a new
 * zzap.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzap;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {
	@Override
	public final Api.Client buildClient(
			Context context, Looper looper, ClientSettings clientSettings,
			Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
		// The options object is cast to zzr, so the Api this builder serves must be given zzr
		// options; anything else throws ClassCastException here.
		return new zzap(context, looper, clientSettings, (zzr) options, connectionCallbacks, onConnectionFailedListener);
	}
}
