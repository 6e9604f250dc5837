/*
 * Puts two DAOs behind one object: one for pattern color variations, one for rows that map a
 * variation to fabrics. Each method forwards to exactly one of them. No method touches both, so
 * deleting a variation and clearing its mappings are separate calls.
 */
package cz.belremex.quiltcat.domain.repositories;

import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import timber.log.Timber;

@Deprecated
public class PatternColorVariationRepository {

    public final PatternColorVariationDao patternColorVariationDao;

    public final PatternColorToFabricDao patternColorToFabricDao;


    @Inject
    public PatternColorVariationRepository(final PatternColorVariationDao patternColorVariationDao,
                                           final PatternColorToFabricDao patternColorToFabricDao) {
        this.patternColorVariationDao = patternColorVariationDao;
        this.patternColorToFabricDao = patternColorToFabricDao;
    }

    public void delete(final PatternColorVariationTable patternColorVariationTable) {
        patternColorVariationDao.delete(patternColorVariationTable);
    }

    public void deleteMapping(final long idColorVariation) {
        // The DAO's return value is treated as the number of removed rows and is used only in the
        // debug log below.
        int deleted = patternColorToFabricDao.deleteByColorVariation(idColorVariation);
        Timber.d("deleteMapping %d: smazano %d radku", idColorVariation, deleted);
    }

    public Optional<PatternColorVariationTable> getFirstVariationOptional(String idPaletteColor) {
        return patternColorVariationDao.getFirstVariationOptional(idPaletteColor);
    }

    public List<PatternColorToFabricTable> getMapping(final Long idColorToVariation) {
        return patternColorToFabricDao.getByColorVariation(idColorToVariation);
    }

    /**
     * The two insert overloads are chosen by argument type, and both return the Long the DAO gives
     * back.
     */
    public Long insert(PatternColorVariationTable patternColorVariationTable) {
        return patternColorVariationDao.insert(patternColorVariationTable);
    }

    public Long insert(PatternColorToFabricTable patternColorToFabricTable) {
        return patternColorToFabricDao.insert(patternColorToFabricTable);
    }


}
