/*
 * Dialog button listener that ignores the dialog and the button pressed, and always opens the shop
 * from the held activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cz.belremex.quiltcat.ui.shop.ShopFragment;

/**
 * "Subscribe" button of the reward prompt: opens the shop.
 */
public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public ActivityDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShopFragment.navigateHere(activity);
    }
}
