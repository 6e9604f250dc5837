/*
 * Turns a press of the reward prompt's cancel button into a failed limit result with the
 * reward-video-canceled code. That result is delivered to the stored listener's onFailure.
 */
package unnamed;

import android.content.DialogInterface;

import cz.belremex.quiltcat.app.limits.Limit;
import cz.belremex.quiltcat.app.limits.LimitResult;
import cz.belremex.quiltcat.app.limits.OnPlatbaVykupnehoListener;

/**
 * Cancel button of the reward prompt: the limit stays locked.
 */
public final class CancelRewardClickListener implements DialogInterface.OnClickListener {

    public final OnPlatbaVykupnehoListener listener;

    public CancelRewardClickListener(OnPlatbaVykupnehoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.onFailure(new LimitResult(Limit.LimitResponseCode.REWARD_VIDEO_CANCELED));
    }
}
