/*
 * Subclass that adds nothing of its own; when run, it expands the sheet exactly as its parent
 * does.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Kind 4: opens the colour sheet fully.
 */
public final class BottomSheetSetupRunnable extends BottomSheetExpandRunnable {

    public BottomSheetSetupRunnable(int kind, Fragment fragment, View view) {
        super(kind, fragment, view);
    }
}
