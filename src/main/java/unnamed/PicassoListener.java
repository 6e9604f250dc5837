/*
 * Picasso listener that writes each failed image load to Timber with its uri and exception;
 * nothing is retried.
 */
package unnamed;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import timber.log.Timber;

/**
 * Logs the images Picasso fails to load.
 */
public final class PicassoListener implements Picasso.Listener {
    @Override
    public final void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
        Timber.e(exception, "Picasso: %s", uri);
    }
}
