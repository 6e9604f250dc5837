/*
 * Displays a loaded bitmap as the selected part. The work is posted to the UI thread, where the
 * bitmap gets a shadow, the view is sized from the result and lifted on the z axis.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Consumer;

/**
 * Shows a loaded pattern bitmap in a quilt part's view in the selected look: with a shadow and
 * raised above the other parts. A null bitmap is ignored.
 */
public final class SelectedBitmapUiConsumer implements Consumer<Bitmap> {
    public final FrameLayout layoutView;
    public final MyImageView imageView;

    public SelectedBitmapUiConsumer(FrameLayout layoutView, MyImageView imageView) {
        this.layoutView = layoutView;
        this.imageView = imageView;
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            DeveloperHelper.runOnUiThread(() -> {
                Bitmap shadowed = Part.addShadow(layoutView.getContext(), bitmap);
                imageView.setImageBitmap(shadowed);
                // Sized from the shadowed bitmap, not from the loaded one.
                imageView.setSize(shadowed);
                // A z of 5 draws the view above siblings with a lower z.
                imageView.setZ(5);
                imageView.invalidate();
            });
        }
    }
}
