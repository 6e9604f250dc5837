/*
 * When a limit check succeeds, sets the fragment's rotateUnlocked flag and rotates the selected
 * pieces by 90 degrees through the view model's Edit object.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.limits.LimitResult;
import cz.belremex.quiltcat.app.limits.OnCheckLimitCompleteListener;

public final class RotateOnLimitListener extends OnCheckLimitCompleteListener {
    /**
     * Holds the path to the fragment: this stub's listener's fragment, which supplies the flag and
     * the view model.
     */
    public final QuiltDesignerFragment.MenuBarEventListener.MenuBarStub fragmentScope;

    public RotateOnLimitListener(QuiltDesignerFragment.MenuBarEventListener.MenuBarStub fragmentScope) {
        super();
        this.fragmentScope = fragmentScope;
    }

    @Override
    public final void onSuccess(@NonNull LimitResult result) {
        // Po uspesne kontrole limitu otoc vybrane dily
        QuiltDesignerFragment fragment = fragmentScope.listener.fragment;
        fragment.rotateUnlocked = true;
        fragment.viewModel.Edit.rotateSelected();
    }
}
