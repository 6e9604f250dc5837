/*
 * Positive branch of the pattern existence check in the quilt designer's menu bar; it opens the
 * pattern info screen for the pattern id that was found.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.utility_old.async.CheckerPatternExists;

/**
 * The pattern of the selected block exists: its detail opens.
 */
public final class PatternExistsCallback implements CheckerPatternExists.ActionExists {
    public final QuiltDesignerFragment.MenuBarEventListener.MenuBarStub holder;

    public PatternExistsCallback(QuiltDesignerFragment.MenuBarEventListener.MenuBarStub holder) {
        this.holder = holder;
    }

    @Override
    public void exists(@NonNull CheckerPatternExists.CheckPatternResult result) {
        // The fragment is reached through the menu bar stub's listener. The check may finish after
        // the fragment has left its activity, so navigation happens only while the fragment is
        // added.
        QuiltDesignerFragment fragment = holder.listener.fragment;
        if (fragment.isAdded()) {
            Bundle args = new Bundle();
            args.putString(PatternInfoFragment.Parameter.PATTERN_ID, result.getIdPattern());
            fragment.navigate(R.id.patternInfoFragment, args);
        }
    }
}
