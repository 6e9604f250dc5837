/*
 * Takes a rendered piece bitmap, adds the resource-defined shadow through Part.addShadow, and
 * shows the result in the piece's view.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

import java8.util.function.Consumer;

public final class PieceShadowConsumer implements Consumer<Bitmap> {

    @NonNull
    private final QuiltDesignerFragment fragment;

    @NonNull
    private final MyImageView view;

    public PieceShadowConsumer(@NonNull QuiltDesignerFragment fragment, @NonNull MyImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void accept(final Bitmap bitmap) {
        // A null bitmap is ignored, and the view keeps its current image.
        if (bitmap == null) {
            return;
        }

        Bitmap result = Part.addShadow(fragment.requireContext(), bitmap);

        // The shadow is built on the calling thread; only setImageBitmap is posted to the UI
        // thread, where view changes must happen.
        DeveloperHelper.runOnUiThread(() -> view.setImageBitmap(result));
    }
}
