/*
 * Receives bitmaps from a LiveData and draws each one into the image view of the screen that hosts
 * the observer. The screen is chosen by the kind number together with the host's runtime type.
 */
package unnamed;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewFragment;

/**
 * Shows a rendered bitmap in the host screen's image view. kind 0 is used by the pattern detail
 * (and the cutting tab); kind 1 by the pattern view screen.
 */
public final class BitmapObserver implements Observer<Bitmap> {
    public final int kind;
    public final Object host;

    public BitmapObserver(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Bitmap bitmap) {
        // Kind and host type are checked together, so kind 0 on a detail screen and kind 0 on a
        // cutting screen each reach their own image view.
        if (kind == 0 && host instanceof PatternDetailFragment) {
            PatternDetailFragment fragment = (PatternDetailFragment) host;
            // The view may be gone when a late post arrives.
            if (fragment.binding != null) {
                fragment.binding.imageViewDetail.setImageBitmap(bitmap);
            }
            return;
        }
        if (kind == 0 && host instanceof PatternCutFragment) {
            PatternCutFragment fragment = (PatternCutFragment) host;
            if (fragment.binding != null) {
                fragment.binding.imageViewCut.setImageBitmap(bitmap);
            }
            return;
        }
        if (kind == 1 && host instanceof PatternViewFragment) {
            PatternViewFragment fragment = (PatternViewFragment) host;
            ((ImageView) fragment.rootView.findViewById(R.id.image_view_pattern)).setImageBitmap(bitmap);
            return;
        }
        // Any other pairing throws instead of drawing nothing. For example, kind 1 with a detail
        // fragment ends here.
        throw new IllegalStateException("BitmapObserver kind " + kind + " " + host);
    }
}
