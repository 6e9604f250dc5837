/*
 * Reads and writes pattern color variations through their DAO. Lookups by pattern id come either
 * as a list, run synchronously, or as LiveData for observers. Single-row delete and get accept a
 * null id and handle it before the DAO is reached.
 */
package cz.belremex.quiltcat.domain.repositories.pattern;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

public class PatternColorVariationRepository {
    public final PatternColorVariationDao patternColorVariationDao;

    /**
     * A null id returns at once without touching the DAO, so callers can pass an id of an unsaved
     * variation.
     */
    @WorkerThread
    public void delete(@Nullable Long id) {
        if (id == null) return;
        patternColorVariationDao.delete(id);
    }

    /**
     * A null id yields an empty Optional without a query; for a non-null id the DAO's Optional is
     * returned as is.
     */
    public Optional<PatternColorVariationTable> get(@Nullable Long id) {
        if (id == null) return Optional.empty();
        return patternColorVariationDao.get(id);
    }

    @WorkerThread
    public List<PatternColorVariationTable> getByIdPattern(String idPattern) {
        return patternColorVariationDao.getByIdPattern(idPattern);
    }

    @AnyThread
    public LiveData<List<PatternColorVariationTable>> getByIdPatternLiveData(String idPattern) {
        return patternColorVariationDao.getByIdPatternLiveData(idPattern);
    }

    /**
     * Returns whatever the DAO's insert returns for the new row.
     */
    @WorkerThread
    public long insert(PatternColorVariationTable patternColorVariationTable) {
        return patternColorVariationDao.insert(patternColorVariationTable);
    }

    @Inject
    public PatternColorVariationRepository(@NonNull PatternColorVariationDao patternColorVariationDao) {
        this.patternColorVariationDao = patternColorVariationDao;
    }
}
