/*
 * Rebuilds the fabric adapter's items from each filtered fabric list. A placeholder entry with
 * null id, color and image path always goes first, so position 0 holds it and real fabrics start
 * at position 1.
 */
package cz.belremex.quiltcat.ui.common.select_fabric;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel.FabricUI;

import java.util.ArrayList;
import java.util.List;

public final class FabricsObserver implements Observer {

    public final SelectFabricBottomSheetDialog dialog;

    public FabricsObserver(SelectFabricBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object dataRaw) {
        @SuppressWarnings("unchecked")
        List<FabricUI> items = (List<FabricUI>) dataRaw;

        ArrayList<FabricUI> adapterItems = dialog.fabricAdapter.items;
        adapterItems.clear();
        // The adapter binds position 0 without reading this entry's fields, so its null image path
        // never reaches new File.
        adapterItems.add(SelectFabricBottomSheetViewModel.FabricUI.builder()
            .idFabric(null)
            .primaryColor(null)
            .imagePath(null)
            .name("")
            .build()
        ); // add navize o smazani latky
        adapterItems.addAll(items);
        dialog.fabricAdapter.notifyDataSetChanged();
    }
}
