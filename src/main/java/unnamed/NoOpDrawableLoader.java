/*
 * Markwon image loader that gives no placeholder and never loads or cancels anything, so
 * AsyncDrawable images in rendered markdown never get a result.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;

public final class NoOpDrawableLoader extends AsyncDrawableLoader {
    @Override
    public @Nullable
    Drawable placeholder(@NonNull AsyncDrawable drawable) {
        return null;
    }

    @Override
    public void load(@NonNull AsyncDrawable drawable) {
    }

    @Override
    public void cancel(@NonNull AsyncDrawable drawable) {
    }
}
