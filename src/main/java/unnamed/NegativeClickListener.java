/*
 * Button handler for the rewarded-video question that logs the refusal and reports false to the
 * response listener.
 */
package unnamed;

import android.content.DialogInterface;

import cz.belremex.quiltcat.ext.admob.GoogleRewardedDialog;

import timber.log.Timber;

/**
 * Negative button of the rewarded-video question: the user does not want to watch.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {

    public final GoogleRewardedDialog.UserResponseListener listener;

    public NegativeClickListener(GoogleRewardedDialog.UserResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Timber.i("Rewarder video - odmitnuto");
        // False is the answer for declining, and the listener decides what follows.
        listener.onUserResponse(false);
    }
}
