/*
 * Runs the action for the kind number fixed at construction: kind 1 casts the target to the main
 * activity and calls its back handling, so a target of another type fails with a
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.MainActivity;

/**
 * Kind 1: the toolbar's back arrow of MainActivity acts as the back button.
 */
public final class ToolbarNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarNavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((MainActivity) target).onBackPressed();
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
