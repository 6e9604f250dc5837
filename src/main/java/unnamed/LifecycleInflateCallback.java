/*
 * Deferred task that replays an inflate call. It captures the activity and both bundles, and run
 * passes them to onInflate on helper.a.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class LifecycleInflateCallback implements LifecycleTask {
	public final DeferredLifecycleHelper helper;
	public final Activity activity;
	public final Bundle savedState;
	public final Bundle options;

	public LifecycleInflateCallback(DeferredLifecycleHelper helper, Activity activity, Bundle savedState, Bundle options) {
		this.helper = helper;
		this.activity = activity;
		this.savedState = savedState;
		this.options = options;
	}

	@Override
	public final int getState() { return 0; }

	@Override
	public final void run() {
		helper.a.onInflate(activity, savedState, options);
	}
}
