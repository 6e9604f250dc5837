/*
 * Click handler for one row of the pattern sheet. It reads the row's position from its view holder
 * and passes that pattern's id to the sheet's listener.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;

/**
 * A pattern tapped in the pattern sheet goes to the sheet's listener.
 */
public final class PatternClickListener2 implements View.OnClickListener {
    public final SelectPatternBottomSheetDialog.PatternAdapter.PatternViewHolder holder;

    public PatternClickListener2(SelectPatternBottomSheetDialog.PatternAdapter.PatternViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder is not bound to a current position, for example during a
        // removal, so the tap is ignored rather than indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SelectPatternBottomSheetDialog dialog = FragmentManager.findFragment(view);
        dialog.listener.onPatternSelected(dialog.adapter.patterns.get(position).getIdPattern());
    }
}
