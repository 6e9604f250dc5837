/*
 * Shows each FabricUI it receives on the owning FabricDetailFragment. If the image path names an
 * existing file, it loads that file through the fragment's Picasso, makes the image clickable and
 * colours its stroke; otherwise it only logs an error. The title is set in both cases.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import android.content.res.ColorStateList;

import androidx.lifecycle.Observer;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.R;

import java.io.File;

import timber.log.Timber;

import unnamed.FabricImageClickListener;

public final class FabricDetailObserver implements Observer {
    public final FabricDetailFragment fragment;

    public FabricDetailObserver(FabricDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The observer is raw, so any value that is not a FabricUI fails this cast.
        FabricUI fabricUI = (FabricUI) object;
        String imagePath = fabricUI.getImagePath();
        int primaryColor = fabricUI.getPrimaryColor();
        File file = new File(imagePath);
        if (file.exists()) {
            fragment.picasso.load(file).into(fragment.binding.imageViewFabric);
            fragment.binding.imageViewFabric.setOnClickListener(new FabricImageClickListener(fragment, imagePath));
            // A primary color of 0 counts as unset and leaves the stroke as it was.
            if (primaryColor != 0) {
                fragment.binding.imageViewFabric.setStrokeColor(ColorStateList.valueOf(primaryColor));
            }
        } else {
            Timber.e("Obrazek %s neexistuje", imagePath);
        }
        // A null or empty name falls back to the generic string resource as the title.
        if (!Strings.isNullOrEmpty(fabricUI.getName())) {
            fragment.setTitle(fabricUI.getName());
        } else {
            fragment.setTitle(R.string.fabric);
        }
    }
}
