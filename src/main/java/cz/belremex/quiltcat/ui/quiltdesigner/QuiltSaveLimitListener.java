/*
 * Handles the first save-limit check in the quilt designer and chains a second one. On failure it
 * shows a subscriber-only toast. On success it builds a LimitBoolean from the remote config key
 * quilt_save_free with a rewarded-video option and verifies it, passing a QuiltSaveDialogListener
 * that opens the name dialog. Both paths act only while the holder reports a valid fragment.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.limits.LimitBoolean;
import cz.belremex.quiltcat.app.limits.LimitResult;
import cz.belremex.quiltcat.app.limits.OnCheckLimitCompleteListener;
import cz.belremex.quiltcat.app.limits.RewardedVideoAd;

public final class QuiltSaveLimitListener extends OnCheckLimitCompleteListener {
	public final QuiltDesignerFragment.AsyncTasks.CheckQuiltLimitTask holder;

	public QuiltSaveLimitListener(QuiltDesignerFragment.AsyncTasks.CheckQuiltLimitTask holder) {
		this.holder = holder;
	}

	@Override
	public void onFailure(@NonNull Activity activity, @NonNull LimitResult limitResult) {
		// No toast is shown when the holder no longer reports a valid fragment.
		if (holder.isValidFragment()) {
			Toast.makeText(activity, R.string.only_subscriber_can_add_more, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onSuccess(@NonNull LimitResult limitResult) {
		if (holder.isValidFragment()) {
			QuiltDesignerFragment.AsyncTasks asyncTasks = ((QuiltDesignerFragment) holder.getFragment()).asyncTasks;
			QuiltDesignerFragment fragment = asyncTasks.fragment;
			// Passed to withAlwaysSuccess, so the subscription state decides that flag for the
			// second check.
			boolean basicSubscription = fragment.getApplication().purchaseManager()
					.isBasicSubscription(fragment.requireContext());
			new LimitBoolean.Builder().withConfig(fragment.remoteConfig, "quilt_save_free")
					.withAlwaysSuccess(basicSubscription)
					.withReward(new RewardedVideoAd.Builder(R.string.rewarded_quilts)
							.title(R.string.save_quilt_premium_feature).build())
					.build()
					.verify(fragment.requireActivity(), Boolean.TRUE, new QuiltSaveDialogListener(asyncTasks));
		}
	}
}
