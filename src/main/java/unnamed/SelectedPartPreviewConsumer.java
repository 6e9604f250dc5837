/*
 * Builds a fresh bitmap of the part, adds the shadow with Part.addShadow and puts it on the part's
 * image view. The argument is never read; only the call matters.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Consumer;

/**
 * The pattern bitmap could not be loaded: the part's view shows the part's own bitmap in the
 * selected look instead.
 */
public final class SelectedPartPreviewConsumer implements Consumer<Void> {
    public final Part part;
    public final FrameLayout layoutView;
    public final MyImageView imageView;

    public SelectedPartPreviewConsumer(Part part, FrameLayout layoutView, MyImageView imageView) {
        this.part = part;
        this.layoutView = layoutView;
        this.imageView = imageView;
    }

    @Override
    public void accept(Void ignored) {
        // All of the work, including building the bitmap from the layout's context, is handed to
        // DeveloperHelper.runOnUiThread, because the image view is changed here.
        DeveloperHelper.runOnUiThread(() -> {
            Bitmap shadowed = Part.addShadow(layoutView.getContext(), part.createBitmap(layoutView.getContext()));
            imageView.setImageBitmap(shadowed);
            imageView.setSize(shadowed);
            // A Z of 5 lifts the part above views left at the default elevation of 0.
            imageView.setZ(5);
            imageView.invalidate();
        });
    }
}
