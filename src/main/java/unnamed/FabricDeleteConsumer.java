/*
 * Consumer that removes one fabric through the repository's helpers, so a collection of rows can
 * be deleted one by one.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import java.util.function.Consumer;

/**
 * Deletes one fabric: its image and preview files, then its row, and reports the deletion.
 */
public final class FabricDeleteConsumer implements Consumer<FabricExtendedTable> {
    public final FabricExtendedRepository repository;

    public FabricDeleteConsumer(@NonNull FabricExtendedRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(FabricExtendedTable fabric) {
        // The files go first and the row last. If a step throws, the later steps don't run and the
        // row stays.
        repository.deleteFile(fabric.getImagePath());
        repository.deleteFile(fabric.getPreviewImagePath());
        repository.fabricExtendedDao.delete(fabric);
        repository.firebaseAnalytics.logDeleteFabric();
    }
}
