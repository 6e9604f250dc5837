/*
 * Stand-in for a host part that Robolectric gets wrong: the directory listing of Android's
 * AssetManager (AssetManager.list). Android lists the direct entries of a folder, files and
 * sub-folders alike; Robolectric gives a folder that holds only sub-folders as the paths of all the
 * files below it ("0/G003.json" where Android gives "0"). The app's AssetUtility reads the product
 * folders under grids/produkty and patterns/produkty by that listing. This shadow keeps
 * Robolectric's listing and cuts each entry to its first path segment.
 * Registered for all tests in src/test/resources/robolectric.properties.
 */
package cz.belremex.quiltcat.shadows;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetListing extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager14.nativeList(ptr, path);
        if (entries == null) {
            return null;
        }
        // Files under one sub-folder, such as 0/G003.json and 0/G004.json, both cut to 0; the set
        // keeps it once, in first-seen order.
        Set<String> direct = new LinkedHashSet<>();
        for (String entry : entries) {
            int slash = entry.indexOf('/');
            direct.add(slash < 0 ? entry : entry.substring(0, slash));
        }
        return direct.toArray(new String[0]);
    }
}
