/*
 * Forwards grid queries to the injected GridDao: a row count, and an update of the valid flag
 * selected by product id.
 */
package cz.belremex.quiltcat.domain.repositories;

import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.database.dao.GridDao;

import javax.inject.Inject;

public class GridRepository {

    public final GridDao gridDao;

    @Inject
    public GridRepository(final GridDao gridDao) {
        this.gridDao = gridDao;
    }

    @WorkerThread
    public long getCount() {
        return gridDao.getCount();
    }

    /**
     * Passes idProdukt and valid through unchanged and returns the DAO's int result as it is.
     */
    @WorkerThread
    public int setValidByIdProdukt(final int idProdukt, boolean valid) {
        return gridDao.setValidByIdProdukt(idProdukt, valid);
    }
}
