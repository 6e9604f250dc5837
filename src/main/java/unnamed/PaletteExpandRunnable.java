/*
 * Variant of BottomSheetExpandRunnable for the palette sheet; it adds nothing and passes kind,
 * fragment and view straight to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Kind 2: opens the palette sheet fully.
 */
public final class PaletteExpandRunnable extends BottomSheetExpandRunnable {

    public PaletteExpandRunnable(int kind, Fragment fragment, View view) {
        super(kind, fragment, view);
    }
}
