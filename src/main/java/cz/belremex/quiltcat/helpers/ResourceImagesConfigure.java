/*
 * Adds the image sources Markwon can load in help text: files, including app assets, and drawable
 * resources through DrawableSchemeHandler, which reads this object's context.
 */
package cz.belremex.quiltcat.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.image.file.FileSchemeHandler;

public final class ResourceImagesConfigure implements ImagesPlugin.ImagesConfigure {

    final Context context;

    public ResourceImagesConfigure(Context context) {
        this.context = context;
    }

    @Override
    public void configureImages(@NonNull ImagesPlugin plugin) {
        plugin.addSchemeHandler(FileSchemeHandler.createWithAssets(context));
        plugin.addSchemeHandler(new DrawableSchemeHandler(this));
    }
}
