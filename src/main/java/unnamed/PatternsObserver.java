package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

/**
 * Patterns reaching a screen. Kind 0: the cutting tab keeps the loaded block.
 */
public final class PatternsObserver implements Observer<Object> {
    public final Object host;
    public final int kind;

    public PatternsObserver(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((PatternCutFragment) host).quiltBlock = (QuiltBlock) value;
                return;
            default:
                throw new IllegalStateException("PatternsObserver kind " + kind);
        }
    }
}
