/*
 * Runs on each global layout pass, works out the column width of the palette grid and sets every
 * swatch's height to it. It removes itself from the root view's tree observer only after a pass in
 * which no height had to change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import cz.belremex.quiltcat.android.dialogs.colorpicker.PaletteFragment;

/**
 * Once the palette grid is laid out, makes every swatch as tall as its column is wide, so the
 * swatches are round; then stops listening.
 */
public final class SquareSwatchesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PaletteFragment fragment;
    public final ViewGroup rootView;
    public final GridView gridView;

    public SquareSwatchesLayoutListener(PaletteFragment fragment, ViewGroup rootView, GridView gridView) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    public void onGlobalLayout() {
        int columns = gridView.getNumColumns();
        int width = gridView.getWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight();
        // With no columns, no width or no children yet, the pass is skipped and the listener stays
        // for the next layout.
        if (columns <= 0 || width <= 0 || gridView.getChildCount() == 0) {
            return;
        }
        // The inner width minus the gaps is split evenly and any remainder is dropped: width 400,
        // spacing 8 and 4 columns give (400 - 24) / 4 = 94.
        int size = (width - gridView.getHorizontalSpacing() * (columns - 1)) / columns;
        boolean changed = false;
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View child = gridView.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params.height != size) {
                params.height = size;
                child.setLayoutParams(params);
                changed = true;
            }
        }
        // Changing layout params starts another layout pass, which finds every height already
        // right and unregisters here.
        if (!changed) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
