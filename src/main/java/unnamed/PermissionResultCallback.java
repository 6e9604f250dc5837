/*
 * Result handler for a request for several permissions in the fabric stash. When every permission
 * is granted it opens the image picker; otherwise an error dialog appears.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;

import java.util.Map;

/**
 * Result of the read-images permission request: granted opens the image picker, refused shows
 * the error.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final FabricStashFragment2 fragment;

    public PermissionResultCallback(FabricStashFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // An empty map, as a cancelled request returns, counts as refused, and a single false
        // among trues also refuses; for example {A: true, B: false} shows the error.
        if (!result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
            FabricStashFragment2.openImagePicker(fragment);
        } else {
            fragment.showErrorDialog(R.string.nemam_prava_na_cteni_obrazku);
        }
    }
}
