/*
 * Click listener that opens another screen from the held activity, with the target chosen by an
 * int kind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cz.belremex.quiltcat.ui.shop.ShopFragment;

/**
 * Click on an action that leads from the given activity to another screen. kind 1: the shop.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 exists. Any other kind is accepted by the constructor and throws only on the
        // first click.
        switch (kind) {
            case 1:
                ShopFragment.navigateHere(activity);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
