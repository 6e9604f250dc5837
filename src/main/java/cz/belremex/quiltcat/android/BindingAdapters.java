/*
 * Data binding adapters that let layout attributes set a TextView's text from a nullable Double or
 * Integer, and set an ImageView's bitmap or tint.
 */
package cz.belremex.quiltcat.android;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import cz.belremex.quiltcat.domain.models.Unit;

import timber.log.Timber;

public class BindingAdapters {
    /**
     * Both attributes are required, and their values arrive in the order listed. So text_size
     * supplies the number and unit supplies the second argument to Unit.format. A null number
     * clears the text.
     */
    @BindingAdapter(value = {"text_size", "unit"}, requireAll = true)
    public static void setText(@NonNull TextView view, Double doubleVal, String textSize) {
        if (doubleVal == null) {
            view.setText("");
            return;
        }
        String text = Unit.from(view.getContext()).format(doubleVal, textSize);
        Timber.d("setText: %s", text);
        view.setText(text);
    }

    @BindingAdapter(value = {"text_int"})
    public static void setText(@NonNull TextView view, Integer id) {
        if (id == null) {
            view.setText("");
            return;
        }
        view.setText(String.valueOf(id));
    }

    @BindingAdapter(value = {"src"})
    public static void setImage(@NonNull ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }


    @BindingAdapter(value = {"tint"})
    public static void setTint(@NonNull ImageView view, @ColorInt int color) {
        // SRC_IN keeps the image's alpha but replaces its colors with the given color.
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

}
