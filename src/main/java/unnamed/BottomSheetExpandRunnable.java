/*
 * Runnable, posted until layout is done, that switches the bottom sheet holding a view to fully
 * expanded. Its static expand helper is shared with the other sheet runnables in this package.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Opens a bottom sheet fully once its view (the fragment's root) is laid out. Kinds 1 and 2 are
 * the grid and the fabric sheets.
 */
public class BottomSheetExpandRunnable implements Runnable {
    public final int kind;
    public final Fragment fragment;
    public final View view;

    public BottomSheetExpandRunnable(int kind, Fragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        expand(view);
    }

    /**
     * The sheet behaviour sits on the parent that the bottom sheet dialog puts the view into.
     */
    public static void expand(View view) {
        // BottomSheetBehavior.from throws when the parent's layout params carry no
        // BottomSheetBehavior. For that reason this must run only after the view sits inside its
        // sheet.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
