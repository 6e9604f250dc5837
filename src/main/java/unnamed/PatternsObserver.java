/*
 * LiveData observer shared by two screens and switched on kind. Kind 0 stores the loaded
 * QuiltBlock on the cutting tab. Kind 1 fills the pattern sheet's adapter with the patterns of the
 * current tab.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

import java.util.List;

/**
 * Patterns reaching a screen. Kind 0: the cutting tab keeps the loaded block. Kind 1: the pattern
 * sheet lists the patterns of its tab.
 */
public final class PatternsObserver implements Observer<Object> {
    public final Object host;
    public final int kind;

    public PatternsObserver(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((PatternCutFragment) host).quiltBlock = (QuiltBlock) value;
                return;
            case 1: {
                // the pattern sheet lists the patterns of its tab
                SelectPatternBottomSheetDialog dialog = (SelectPatternBottomSheetDialog) host;
                // The list is replaced rather than merged, and the full notify makes RecyclerView
                // rebind every row.
                dialog.adapter.patterns.clear();
                dialog.adapter.patterns.addAll((List<PatternName>) value);
                dialog.adapter.notifyDataSetChanged();
                return;
            }
            default:
                // Only kinds 0 and 1 exist.
                throw new IllegalStateException("PatternsObserver kind " + kind);
        }
    }
}
