/*
 * Queues a Picasso load of a picked image URI into a PicassoTarget and returns true as soon as the
 * request is started.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

public class FabricImporter {

    public FabricImporter(@NonNull Context context) {

    }

    public boolean importFabric(@NonNull Uri uri) {
        Picasso.get().load(uri).into(new PicassoTarget());
        return true;
    }

}
