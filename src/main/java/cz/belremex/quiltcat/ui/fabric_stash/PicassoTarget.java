/*
 * Implements Picasso's Target with empty callbacks, so a bitmap, error or placeholder delivered to
 * it is ignored rather than shown or stored.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class PicassoTarget implements Target {
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
