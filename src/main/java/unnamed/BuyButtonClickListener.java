/*
 * Click handler whose behaviour depends on kind. For kind 0 the host is cast to the about screen,
 * which then navigates to the shop destination.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.about.AboutFragment;

/**
 * Buy button. Kind 0: the about screen opens the shop.
 */
public final class BuyButtonClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public BuyButtonClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((AboutFragment) host).navigate(R.id.shopFragment);
        }
    }
}
