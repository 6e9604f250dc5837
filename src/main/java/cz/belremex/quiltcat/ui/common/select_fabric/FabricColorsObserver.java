/*
 * Reacts to each new list of distinct primary colors. On an empty list it logs an error and hides
 * the color tab row; otherwise it shows the row and replaces the color adapter's items with the
 * new list.
 */
package cz.belremex.quiltcat.ui.common.select_fabric;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class FabricColorsObserver implements Observer {

    public final SelectFabricBottomSheetDialog dialog;

    public FabricColorsObserver(SelectFabricBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object dataRaw) {
        @SuppressWarnings("unchecked")
        List<Integer> data = (List<Integer>) dataRaw;

        // On an empty list the adapter keeps the colors it held before; only the row is hidden.
        if (data.isEmpty()) {
            Timber.e("Neexistuji zadne barvy");
            dialog.binding.linearLayoutTabsColor.setVisibility(View.GONE);
        } else {
            dialog.binding.linearLayoutTabsColor.setVisibility(View.VISIBLE);
            ArrayList<Integer> items = dialog.colorAdapter.items;
            items.clear();
            items.addAll(data);
            dialog.colorAdapter.notifyDataSetChanged();
        }
    }
}
