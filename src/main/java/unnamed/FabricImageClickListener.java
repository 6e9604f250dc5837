/*
 * Click listener that holds the fabric fragment and a local file path. On a tap it turns the path
 * into a file URI string and opens the image viewer activity with it.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailFragment;
import cz.belremex.quiltcat.ui.image.ImageViewActivity;

import java.io.File;

/**
 * Tap on the fabric's picture: shows it full screen in the zoomable image viewer.
 */
public final class FabricImageClickListener implements View.OnClickListener {
    public final FabricDetailFragment fragment;
    public final String imagePath;

    public FabricImageClickListener(FabricDetailFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws if the fragment is detached when the tap arrives.
        ImageViewActivity.openActivity(fragment.requireContext(), Uri.fromFile(new File(imagePath)).toString());
    }
}
