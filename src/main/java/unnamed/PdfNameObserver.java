/*
 * Opens each new PDF path from the cutting tab in an external viewer, and shows a toast when
 * PdfUtility reports that it could not.
 */
package unnamed;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.utility.PdfUtility;

/**
 * A PDF made by the cutting tab is opened in a viewer, or the user is asked to install one.
 */
public final class PdfNameObserver implements Observer<String> {
    public final PatternCutFragment fragment;

    public PdfNameObserver(PatternCutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String path) {
        // A false return is treated as no viewer being installed, so the toast asks the user to
        // install one.
        if (!PdfUtility.openPdfFile(fragment.requireContext(), path)) {
            Toast.makeText(fragment.getContext(), R.string.install_adobe_reader, Toast.LENGTH_SHORT).show();
        }
    }
}
