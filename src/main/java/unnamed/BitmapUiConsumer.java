/*
 * Shows a loaded bitmap in a designer part's image view. A non-null bitmap is wrapped in a
 * BitmapDrawable built with the view's resources and set as the view's drawable, and the view is
 * then switched to its transparent scale type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Consumer;

public final class BitmapUiConsumer implements Consumer<Bitmap> {
    public final Part part;
    public final MyImageView imageView;

    public BitmapUiConsumer(Part part, MyImageView imageView) {
        this.part = part;
        this.imageView = imageView;
    }

    @Override
    public void accept(Bitmap bitmap) {
        // A null bitmap is ignored, so the view keeps whatever it showed before.
        if (bitmap != null) {
            // The view is changed only inside runOnUiThread, since Android views may be touched
            // only from the main thread.
            DeveloperHelper.runOnUiThread(() -> {
                // set image
                Drawable drawable = new BitmapDrawable(imageView.getResources(), bitmap);
                imageView.setImageDrawable(drawable);
                // set scale type and background
                if (false) { // the parts of the current designer have no auto-adjusted pictures
                    // auto
                    MyImageView.setScaleTypeCenterCrop(imageView, drawable);
                    imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(), R.color.white));
                } else {
                    // manual
                    imageView.changeScaleTypeToTransparent();
                }
            });
        }
    }
}
