/*
 * Maps the colors of a pattern color variation to fabric ids through the pattern-color-to-fabric
 * DAO. getMapFabrics loads every row for one variation and passes it to createMapFabric, which
 * keys the result by hex color. delete and insert work on the same table, so replacing a
 * variation's mapping means deleting by variation id and then inserting the new rows.
 */
package cz.belremex.quiltcat.domain.repositories.pattern;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PatternColorToFabricRepository {
    public final PatternColorToFabricDao patternColorToFabricDao;

    /**
     * Vytvori mapu fabrics z listu
     *
     * @param toFabricTables Ziskane tabulky
     * @return Mapa fabric s kodem barvy jako klic
     */
    @NonNull
    public Map<String, Long> createMapFabric(@NonNull List<PatternColorToFabricTable> toFabricTables) {
        final HashMap<String, Long> result = new HashMap<>();
        // Rows are put in list order into a HashMap. If two rows share a hex color, the later one
        // wins: rows (#112233, 5) and (#112233, 7) give {#112233=7}. An empty list gives an empty
        // map.
        for (PatternColorToFabricTable fabricTable : toFabricTables) {
            result.put(fabricTable.getHexColor(), fabricTable.getIdFabric());
        }
        return result;
    }

    @WorkerThread
    public void delete(Long patternColorVariationId) {
        patternColorToFabricDao.deleteByColorVariation(patternColorVariationId);
    }

    @NonNull
    public Map<String, Long> getMapFabrics(long patternColorVariationId) {
        final List<PatternColorToFabricTable> toFabricTables = patternColorToFabricDao.getByColorVariation(patternColorVariationId);
        return createMapFabric(toFabricTables);
    }

    @WorkerThread
    public void insert(PatternColorToFabricTable patternFabricTable) {
        patternColorToFabricDao.insert(patternFabricTable);
    }

    @Inject
    public PatternColorToFabricRepository(@NonNull PatternColorToFabricDao patternColorToFabricDao) {
        this.patternColorToFabricDao = patternColorToFabricDao;
    }
}
