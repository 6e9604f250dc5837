/*
 * SharedCallback bound to the cutting tab that receives the number picked in the block count
 * dialog.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

/**
 * The block count dialog's result for the cutting tab.
 */
public final class PatternNumberCallback extends SharedCallback {
    public PatternNumberCallback(PatternCutFragment fragment) {
        super(fragment);
    }
}
