/*
 * Click listener for one fabric row of the selection sheet. It reports the row's fabric id to the
 * holder's listener and then dismisses the fragment enclosing the clicked view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel;

/**
 * A tap on a fabric reports its id and closes the fabric sheet.
 */
public final class FabricItemClickListener implements View.OnClickListener {
    public final SelectFabricBottomSheetDialog.FabricAdapter.FabricViewHolder holder;
    public final SelectFabricBottomSheetViewModel.FabricUI item;

    public FabricItemClickListener(SelectFabricBottomSheetDialog.FabricAdapter.FabricViewHolder holder,
                                   SelectFabricBottomSheetViewModel.FabricUI item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the choice is not reported but the sheet still closes. The
        // enclosing fragment must be a DialogFragment, or the cast below throws.
        if (holder.listener != null) {
            holder.listener.onFabricSelected(item.getFabricId());
        }
        ((DialogFragment) FragmentManager.findFragment(view)).dismiss();
    }
}
