/*
 * Forwards each shape list from the LiveData to the fragment's presenter as the same list object;
 * as a LiveData observer it is called on the main thread.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.List;

/**
 * Hands every published shape list to the editor view.
 */
public final class ShapesObserver implements Observer<List<Shape>> {
    public final BlockEditorFragment fragment;

    public ShapesObserver(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Shape> shapes) {
        fragment.presenter.setShapes(shapes);
    }
}
