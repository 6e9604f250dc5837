/*
 * Asks the user, in a cancelable alert dialog, whether to watch an ad and passes the answer to a
 * UserResponseListener. The Builder starts with a default title and message resource, and title
 * and message can replace them. build copies them into final fields. Each show call builds and
 * displays a new dialog. The positive button is wired to RewardClickListener, which reports true,
 * and the negative button to NegativeClickListener with the same listener.
 */
package cz.belremex.quiltcat.ext.admob;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cz.belremex.quiltcat.R;

import unnamed.NegativeClickListener;

public class GoogleRewardedDialog {
    public final Context context;
    public final int titleRes;
    public final int messageRes;

    public interface UserResponseListener {
        /**
         * Callback volan kdyz uzivatel se rozhodne pro sledovani reklamy nebo ne.
         * @param userDecision true pokud uzivatel chce sledovat reklamu
         */
        void onUserResponse(boolean userDecision);
    }

    /**
     * Cancelling with back or an outside touch calls neither button listener, and no cancel
     * listener is set, so the callback may never fire.
     */
    public void show(@NonNull UserResponseListener listener) {
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setIcon(R.drawable.ic_outline_new_releases)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(R.string.watch_now, new RewardClickListener(listener))
                .setNegativeButton(R.string.cancel, new NegativeClickListener(listener))
                .show();
    }

    public static class Builder {
        public final Context context;
        public @StringRes int titleRes = R.string.premium_feature;
        public @StringRes int messageRes = R.string.watch_video_to_unlock;

        public Builder(Context context) {
            this.context = context;
        }

        public GoogleRewardedDialog build() {
            return new GoogleRewardedDialog(this);
        }

        public Builder message(@StringRes int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public Builder title(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }
    }

    public GoogleRewardedDialog(Builder builder) {
        this.context = builder.context;
        this.titleRes = builder.titleRes;
        this.messageRes = builder.messageRes;
    }
}
