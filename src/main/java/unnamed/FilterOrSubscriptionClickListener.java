/*
 * Handles clicks chosen by kind: 0 clears the filter in a fabric selection sheet's view model, and
 * any other value opens the store's subscription management page from the shop screen. The
 * fragment field is cast to the matching type only at click time, so kind and fragment type must
 * agree or a ClassCastException follows.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.ui.shop.ShopFragment;

public final class FilterOrSubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FilterOrSubscriptionClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SelectFabricBottomSheetDialog) this.fragment).viewModel.setFilter(null);
                return;
            default:
                {
                    Fragment fragment = (ShopFragment) this.fragment;
                    // getClass() serves as a null check on the fragment before the intent is
                    // started.
                    fragment.getClass();
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/account/subscriptions")));
                    return;
                }
        }
    }
}
