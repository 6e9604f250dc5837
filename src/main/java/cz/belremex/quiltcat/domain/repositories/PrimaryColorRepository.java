/*
 * Holds the injected PrimaryColorDao and exposes a single insert that hands the given
 * PrimaryColorTable to it unchanged.
 */
package cz.belremex.quiltcat.domain.repositories;

import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.database.dao.PrimaryColorDao;
import cz.belremex.quiltcat.data.database.entity.PrimaryColorTable;

import javax.inject.Inject;

public class PrimaryColorRepository {

    public final PrimaryColorDao primaryColorDao;

    @Inject
    public PrimaryColorRepository(final PrimaryColorDao primaryColorDao) {
        this.primaryColorDao = primaryColorDao;
    }

    /**
     * Marked for worker threads because it reaches the DAO directly and does no threading of its
     * own.
     */
    @WorkerThread
    public void insert(final PrimaryColorTable colorTable) {
        primaryColorDao.insert(colorTable);
    }
}
