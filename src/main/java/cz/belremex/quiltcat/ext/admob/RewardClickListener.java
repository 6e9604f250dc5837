/*
 * Positive-button handler for the reward dialog. Any click logs the event and reports true to the
 * UserResponseListener, whatever dialog or button index it receives.
 */
package cz.belremex.quiltcat.ext.admob;

import android.content.DialogInterface;

import timber.log.Timber;

public final class RewardClickListener implements DialogInterface.OnClickListener {

    public final GoogleRewardedDialog.UserResponseListener listener;

    public RewardClickListener(GoogleRewardedDialog.UserResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Timber.i("Rewarder video - muze byt poskytnuta odmena");
        listener.onUserResponse(true);

    }
}
