/*
 * One observer class whose behaviour depends on kind, with the target cast to the matching
 * fragment. The emitted value is ignored for kind 0 and must be a Command for kind 1.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.comm.Command;

/**
 * Observers picked by kind. Kind 0: when the purchases change, the home menu is prepared again
 * with the current subscription state. Kind 1: the quilt designer runs each command of its view
 * model.
 */
public final class PurchasesObserver implements Observer {
    public final int kind;
    public final Object target;

    public PurchasesObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                // The menu is only touched while a menu provider exists and the fragment is
                // attached; requireActivity would throw otherwise.
                if (fragment.menuProvider != null && fragment.getActivity() != null) {
                    // Reads the subscription state afresh rather than from the emitted value, then
                    // invalidates the options menu so it is prepared again.
                    fragment.menuProvider.basicSubscription = fragment.isBasicSubscription();
                    fragment.requireActivity().invalidateOptionsMenu();
                }
                return;
            }
            case 1:
                // the quilt designer runs each command of its view model
                ((Command) obj).execute((QuiltDesignerFragment) target);
                return;
            // Unknown kinds do nothing here, whereas the other kind-switched classes throw.
            default:
                return;
        }
    }
}
