/*
 * Turns an image reference from Markwon's "drawable" scheme into a drawable from the app's
 * resources, sized by optional comma-separated key=value parameters. Markwon calls handle for each
 * such image. It splits the raw string into a path and parameters, looks up the resource by name
 * through the context held in ResourceImagesConfigure, and passes each size parameter to
 * MarkwonHelpHelper.setBoundsFromUnits.
 */
package cz.belremex.quiltcat.helpers;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import io.noties.markwon.image.ImageItem;
import io.noties.markwon.image.SchemeHandler;

import java.util.Collection;
import java.util.Collections;

import timber.log.Timber;

public final class DrawableSchemeHandler extends SchemeHandler {
    private final ResourceImagesConfigure configure;

    public DrawableSchemeHandler(ResourceImagesConfigure configure) {
        this.configure = configure;
    }

    @NonNull
    @Override
    public ImageItem handle(@NonNull String raw, @NonNull Uri uri) {
        final String params;
        final String path;

        // Only the first comma splits: for "X,size=24dp,width=10dp" the path is "X" and the params
        // are "size=24dp,width=10dp". A comma at index 0 does not count as a split, so the whole
        // raw string stays the path.
        final int index = raw.indexOf(',');
        if (index > 0) {
            path = raw.substring(0, index);
            params = raw.substring(index + 1);
        } else {
            path = raw;
            params = "";
        }

        Resources resources = configure.context.getResources();
        // The resource name is the path with its first 11 characters dropped; a path shorter than
        // that throws from substring.
        int resourceId = resources.getIdentifier(path.substring(11), "drawable", configure.context.getPackageName());
        if (resourceId == 0) {
            Timber.e("Failed to resolve drawable resource: %s", raw);
        }

        Drawable drawable = configure.context.getDrawable(resourceId);
        if (!params.isEmpty()) {
            Timber.i(params);
            // Parameters apply in order and each call resets both bounds, so in
            // "size=24dp,width=10dp" the width call leaves a height of 0. A pair like "a=b=c"
            // splits into three parts and is skipped.
            for (String param : params.split(",")) {
                final String[] p = param.split("=");
                if (p.length != 2) {
                    Timber.e("Invalid param: %s", param);
                    continue;
                }
                final String k = p[0];
                final String v = p[1];
                switch (k) {
                    case "size":
                        MarkwonHelpHelper.setBoundsFromUnits(drawable, v, v);
                        break;
                    case "width":
                        MarkwonHelpHelper.setBoundsFromUnits(drawable, v, null);
                        break;
                    case "height":
                        MarkwonHelpHelper.setBoundsFromUnits(drawable, null, v);
                        break;
                    default:
                        Timber.e("Unknown param: %s", k);
                        break;
                }
            }
        }
        if (drawable != null) {
            return ImageItem.withResult(drawable);
        } else {
            Timber.e("Failed to obtain drawable resource: %s", raw);
        }
        return null;
    }

    @NonNull
    @Override
    public Collection<String> supportedSchemes() {
        // Registers this handler only for image links whose scheme is "drawable".
        return Collections.singleton("drawable");
    }
}
