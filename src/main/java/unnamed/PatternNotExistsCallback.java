/*
 * Negative branch of the pattern existence check in the quilt designer; it shows a toast
 * explaining why the block's pattern cannot be opened.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.utility_old.async.CheckerPatternExists;

/**
 * The pattern of the selected block is missing or locked: the user is told so.
 */
public final class PatternNotExistsCallback implements CheckerPatternExists.ActionNotExists {
    public final QuiltDesignerFragment.MenuBarEventListener.MenuBarStub holder;

    public PatternNotExistsCallback(QuiltDesignerFragment.MenuBarEventListener.MenuBarStub holder) {
        this.holder = holder;
    }

    @Override
    public void notExists(@NonNull CheckerPatternExists.CheckPatternResult result) {
        QuiltDesignerFragment fragment = holder.listener.fragment;
        if (fragment.isAdded()) {
            // Only NOT_ALLOWED gives the locked-content message, and every other status shows the
            // internal error. Nothing appears when the fragment is detached.
            fragment.showToast(result.getStatus() == CheckerPatternExists.CheckResponseCode.NOT_ALLOWED
                    ? R.string.premium_content_is_locked : R.string.internal_error);
        }
    }
}
