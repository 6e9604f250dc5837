/*
 * Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter of the data-binding runtime
 * (not served): the image setter used by the app's *BindingImpl classes.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, @Nullable Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
