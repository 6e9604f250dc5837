/*
 * Exposes one quilt query, the total count, by forwarding to the injected QuiltDao, which returns
 * the int unchanged.
 */
package cz.belremex.quiltcat.domain.repositories;

import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.database.dao.QuiltDao;

import javax.inject.Inject;

public class QuiltRepository {

    public final QuiltDao quiltDao;

    @Inject
    public QuiltRepository(final QuiltDao quiltDao) {
        this.quiltDao = quiltDao;
    }

    @WorkerThread
    public int getQuiltsCount() {
        return quiltDao.getQuiltsCount();
    }
}
