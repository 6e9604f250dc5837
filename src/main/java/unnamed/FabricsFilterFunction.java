/*
 * Function that takes a colour, or null for none, and returns live data of sheet rows. It picks
 * one of two repository queries and maps each list that query emits into FabricUI rows. Every call
 * builds a new mapped LiveData over a new query.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricItem;
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The stash fabrics of the chosen primary colour, or all of them for no colour, as rows of the
 * fabric sheet.
 */
public final class FabricsFilterFunction implements Function1<Integer, LiveData<List<SelectFabricBottomSheetViewModel.FabricUI>>> {
    public final SelectFabricBottomSheetViewModel viewModel;

    public FabricsFilterFunction(SelectFabricBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<List<SelectFabricBottomSheetViewModel.FabricUI>> invoke(Integer color) {
        // Both queries return only visible fabrics. With no colour they are ordered by name, and
        // otherwise only fabrics of that primary colour are returned.
        LiveData<List<FabricItem>> fabrics = color == null
                ? viewModel.fabricExtendedRepository.getAllVisibleByName()
                : viewModel.fabricExtendedRepository.getAllVisibleByPrimaryColor(color);
        // The mapping runs on every emission and builds a fresh list. Each row takes the preview
        // image path, not the full image.
        return Transformations.map(fabrics, (Function1<List<FabricItem>, List<SelectFabricBottomSheetViewModel.FabricUI>>) items -> {
            List<SelectFabricBottomSheetViewModel.FabricUI> list = new ArrayList<>();
            for (FabricItem item : items) {
                list.add(SelectFabricBottomSheetViewModel.FabricUI.builder()
                        .idFabric(item.getIdFabric())
                        .primaryColor(item.getPrimaryColor())
                        .imagePath(item.getPreviewImagePath())
                        .name(item.getName())
                        .build());
            }
            return list;
        });
    }
}
