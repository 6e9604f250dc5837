/*
 * Installs a NavigatingLinkResolver into Markwon's configuration so that link taps in rendered
 * text go through it; the resolver reads this plugin's context to find resources and navigate.
 */
package cz.belremex.quiltcat.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;

public final class LinkResolverPlugin extends AbstractMarkwonPlugin {
    final Context context;

    public LinkResolverPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
        builder.linkResolver(new NavigatingLinkResolver(this));
    }
}
