/*
 * Click listener whose kind selects the action on its untyped holder. Only kind 2 is handled. It
 * reports null rather than a fabric id to the holder's listener and then dismisses the fragment
 * enclosing the clicked view, which must be a DialogFragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog;

/**
 * Kind 2: the first row of the fabric sheet removes the fabric (reports null) and closes the sheet.
 */
public final class FabricViewHolderClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;

    public FabricViewHolderClickListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                SelectFabricBottomSheetDialog.FabricAdapter.FabricViewHolder fabricHolder =
                        (SelectFabricBottomSheetDialog.FabricAdapter.FabricViewHolder) holder;
                // A missing listener skips the report, but the sheet still closes.
                if (fabricHolder.listener != null) {
                    fabricHolder.listener.onFabricSelected(null);
                }
                ((DialogFragment) FragmentManager.findFragment(view)).dismiss();
                return;
            }
            default:
                // Any other kind throws on click.
                throw new IllegalStateException("FabricViewHolderClickListener kind " + kind);
        }
    }
}
