/*
 * Dispatches on kind. Only kind 2 is handled: it looks the fabric up by id in the view model's
 * repository and hands the edit a fill built from it. Any other kind throws IllegalStateException.
 */
package unnamed;

import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.utility.FillColor;

/**
 * Fabric choices applied off the main thread, picked by kind. Kind 2: the selected parts of the
 * quilt take a fabric of the stash (drawn from its image, its main colour kept as the colour).
 */
public final class SetFabricRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Long fabricId;

    /**
     * target is cast according to kind, for kind 2 to QuiltDesignerViewModel.Edit.
     */
    public SetFabricRunnable(int kind, Object target, Long fabricId) {
        this.kind = kind;
        this.target = target;
        this.fabricId = fabricId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                QuiltDesignerViewModel.Edit edit = (QuiltDesignerViewModel.Edit) target;
                // An id with no stored fabric gives null here, and the selection is then left
                // unchanged without any message.
                FabricExtendedTable fabric = edit.viewModel.fabricExtendedRepository.get(fabricId).orElse(null);
                if (fabric != null) {
                    edit.setSelectedPiecesToColor(new FillColor.Builder(fabric.getImagePathUri())
                            .defaultColor(fabric.primaryColor)
                            .build());
                }
                return;
            }
            default:
                throw new IllegalStateException("SetFabricRunnable kind " + kind);
        }
    }
}
