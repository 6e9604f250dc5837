/*
 * Dispatches a click by kind. Only kind 0 exists, and any other kind throws when clicked, not when
 * built. For kind 0 the host's pattern is asked to add a colour variant and is given a callback
 * that opens the colours screen for the same pattern id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment;

/**
 * Kind 0: the colour gallery's button (host: the gallery) opens a new colour variant of its
 * pattern.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public FragmentClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ColorsGalleryFragment fragment = (ColorsGalleryFragment) host;
                // Navigation sits inside the callback, so it happens only when addNewColorVariant
                // calls it back, not straight after the click.
                fragment.premiumAccessManager.pattern.addNewColorVariant(() -> {
                    Bundle args = new Bundle();
                    args.putString(PatternColorsFragment.Params.ID_PATTERN, fragment.idPattern);
                    fragment.navigate(R.id.patternColorsFragment, args);
                });
                return;
            }
            default:
                throw new IllegalStateException("FragmentClickListener kind " + kind);
        }
    }
}
