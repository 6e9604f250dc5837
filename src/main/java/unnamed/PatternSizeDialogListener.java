/*
 * SharedCallback bound to the cutting tab that receives the result of the finished block size
 * dialog.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

/**
 * The finished block size dialog's result for the cutting tab.
 */
public final class PatternSizeDialogListener extends SharedCallback {
    public PatternSizeDialogListener(PatternCutFragment fragment) {
        super(fragment);
    }
}
