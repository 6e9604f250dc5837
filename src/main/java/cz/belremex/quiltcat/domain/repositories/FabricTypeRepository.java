/*
 * Wraps the injected FabricTypeDao and offers only insert, which forwards the given row to the DAO
 * unchanged.
 */
package cz.belremex.quiltcat.domain.repositories;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.database.dao.FabricTypeDao;
import cz.belremex.quiltcat.data.database.entity.FabricTypeTable;

import javax.inject.Inject;

public class FabricTypeRepository {

    public final FabricTypeDao fabricTypeDao;

    @Inject
    public FabricTypeRepository(@NonNull final FabricTypeDao fabricTypeDao) {
        this.fabricTypeDao = fabricTypeDao;
    }

    /**
     * Marked as a worker-thread call because it reaches the DAO directly and does no threading of
     * its own.
     */
    @WorkerThread
    public void insert(final FabricTypeTable fabricTypeTable) {
        fabricTypeDao.insert(fabricTypeTable);
    }
}
