/*
 * Click listener whose kind decides what its untyped host and item are. Kind 1 remembers the
 * tapped colour's position on the colours fragment. It then waits for the next fabric colours list
 * and hands it to the fragment's own observer once. Kind 2 passes the tapped grid's id to the
 * listener held by its view holder.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment;
import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog;

import java.util.List;

/**
 * Click on an item of a list. Kind 1: a colour (item) of the pattern colours strip (host: its view
 * holder). Kind 2: a grid (item) in the grid sheet, reported through its view holder (host).
 */
public final class FabricClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public FabricClickListener(int kind, Object host, Object item) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // A colour of the strip (item) in the pattern colours screen: opens the sheet of
                // the stash's primary colours once they are read.
                PatternColorsFragment fragment = FragmentManager.findFragment(view);
                // The position is stored before observing, so it is already set when the
                // fragment's observer runs.
                fragment.selectedPosition = ((PatternColorsFragment.AdapterBarvyBloku.ViewHolder) host).getBindingAdapterPosition();
                LiveData<List<Integer>> fabricColors = fragment.viewModel.liveData().fabricColors();
                // The observer is tied to the view lifecycle. If the live data already holds a
                // list, onChanged fires straight away.
                fabricColors.observe(fragment.getViewLifecycleOwner(), new Observer<List<Integer>>() {
                    @Override
                    public void onChanged(List<Integer> colors) {
                        // Removing itself first means each tap handles exactly one list, and
                        // repeated taps don't pile up observers.
                        fabricColors.removeObserver(this);
                        fragment.fabricColorsObserver.onChanged(colors);
                    }
                });
                return;
            }
            case 2: {
                SelectGridBottomSheetDialog.GridAdapter.GridViewHolder holder =
                        (SelectGridBottomSheetDialog.GridAdapter.GridViewHolder) host;
                holder.listener.onGridSelected(((SelectGridBottomSheetDialog.GridInfo) item).getIdGrid());
                return;
            }
            default:
                // Any other kind throws on click.
                throw new IllegalStateException("FabricClickListener kind " + kind);
        }
    }
}
