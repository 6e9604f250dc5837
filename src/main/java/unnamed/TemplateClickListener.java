/*
 * Dispatches a click by kind. Kind 0 shows the PopupMenu held as target, and kind 1 starts the
 * cutting tab's template action for the clicked piece. Any other kind throws
 * IllegalStateException.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

import android.view.View;
import android.widget.PopupMenu;

/**
 * Kind 0: opens the block editor's selection-mode popup menu (target).
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TemplateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((PopupMenu) target).show();
                return;
            case 1: {
                // A piece's template PDF in the cutting tab.
                PatternCutFragment.PieceAdapter.PieceViewHolder holder = (PatternCutFragment.PieceAdapter.PieceViewHolder) target;
                // A new PatternTemplateAction is made from the fragment on each click and is given
                // the holder's current adapter position.
                holder.adapter.fragment.new PatternTemplateAction().execute(holder.getBindingAdapterPosition());
                return;
            }
            default:
                throw new IllegalStateException("TemplateClickListener kind " + kind);
        }
    }
}
