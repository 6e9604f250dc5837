/*
 * Passes brand lookups and inserts straight to the injected BrandDao and adds no logic of its own.
 * Each method is marked for worker-thread use and returns whatever the DAO returns.
 */
package cz.belremex.quiltcat.domain.repositories;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.database.dao.BrandDao;
import cz.belremex.quiltcat.data.database.entity.BrandTable;

import java.util.Optional;

import javax.inject.Inject;

public class BrandRepository {

    public final BrandDao brandDao;

    @Inject
    public BrandRepository(@NonNull final BrandDao brandDao) {
        this.brandDao = brandDao;
    }

    /**
     * The Optional comes from BrandDao unchanged, so a missing brand shows up as an empty Optional
     * rather than null; getByName follows the same rule.
     */
    @NonNull
    @WorkerThread
    public Optional<BrandTable> getByBargello(final String bargello) {
        return brandDao.getByBargello(bargello);
    }

    @NonNull
    @WorkerThread
    public Optional<BrandTable> getByName(final String name) {
        return brandDao.getByName(name);
    }

    @WorkerThread
    public void insert(final BrandTable brandTable) {
        brandDao.insert(brandTable);
    }
}
