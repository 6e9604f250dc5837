/*
 * Handles taps on links in rendered help text. A link ending in ".md" opens another help page: its
 * name without the extension is looked up as a raw resource, and the id is passed to the help
 * fragment through the navigation controller. Any other link goes to Markwon's default handling.
 * Every failure is logged and not rethrown.
 */
package cz.belremex.quiltcat.helpers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;

import cz.belremex.quiltcat.R;

import io.noties.markwon.LinkResolverDef;

import timber.log.Timber;

public final class NavigatingLinkResolver extends LinkResolverDef {
    private final LinkResolverPlugin plugin;

    public NavigatingLinkResolver(LinkResolverPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void resolve(View view, @NonNull String link) {
        try {
            if (link.endsWith(".md")) {
                // strip extension
                final String fileName = link.substring(0, link.length() - 3);

                int resourceId = plugin.context.getResources().getIdentifier(fileName, "raw", plugin.context.getPackageName());
                if (resourceId == 0) {
                    Timber.e("Failed to resolve raw resource: %s", link);
                }
                Bundle args = new Bundle();
                args.putInt(MarkwonHelpHelper.ID_RESOURCE, resourceId);
                // findNavController(view) throws IllegalStateException when the view has no
                // navigation controller above it. The fallback finds the controller through the
                // host fragment in the activity, which needs the plugin's context to be an
                // Activity.
                try {
                    Navigation.findNavController(view).navigate(R.id.markwonHelpFragment, args);
                } catch (IllegalStateException exception) {
                    Navigation.findNavController((Activity) plugin.context, R.id.my_nav_host_fragment).navigate(R.id.markwonHelpFragment, args);
                }
            } else {
                super.resolve(view, link);
            }
        } catch (Exception exception) {
            Timber.e(exception, "Failed to resolve link: %s", link);
        }
    }
}
