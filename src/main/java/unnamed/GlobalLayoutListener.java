/*
 * Registered as a global layout listener on the editor view, it waits for the first pass that
 * gives a non-zero size. It then removes itself and passes width and height first to the
 * presenter, then to the view model.
 */
package unnamed;

import android.view.ViewTreeObserver;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.view.BlockEditorView;

/**
 * Hands the size of the laid out editor view to the presenter and the view model, once.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BlockEditorFragment fragment;
    public final BlockEditorView view;

    public GlobalLayoutListener(BlockEditorFragment fragment, BlockEditorView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int width = view.getWidth();
        int height = view.getHeight();
        // A zero width or height means there is no real layout yet, so the listener stays
        // registered for the next pass.
        if (width == 0 || height == 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.presenter.setEditorSize(width, height);
        fragment.viewModel.setEditorSize(fragment.requireContext(), width, height);
    }
}
