/*
 * Room data-access interface for the Pattern table. Blocking reads and writes are marked for
 * worker threads, while LiveData reads may be called from any thread and are re-run by Room
 * whenever the queried tables change. The list queries left-join PatternColorVariation and group
 * by idPattern, so each pattern appears once with its count of color variations. Most reads filter
 * on the same columns: valid, system, oblibeny, idGrid and imageFilename. Column values pass
 * through DatabaseTypeConverter.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;
import androidx.room.Update;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.database.pojo.PatternName;

import java.util.List;
import java.util.Optional;

import javax.inject.Singleton;

import org.jetbrains.annotations.TestOnly;

@Dao
@TypeConverters(DatabaseTypeConverter.class)
@Singleton
public interface PatternDao {


    /**
     * Returns null when no pattern has this id.
     */
    @WorkerThread
    @Query(value = """
        SELECT name FROM Pattern WHERE idPattern = :idPattern""")
    String getPatternName(String idPattern);


    /**
     * Each nullable argument switches off its own filter through ":x IS NULL OR ...", so null
     * means "any". colors and pieces are inclusive upper bounds: with system=null, grid="G" and
     * colors=3, it returns the valid patterns on grid G with at most 3 colors. The LEFT JOIN keeps
     * patterns that have no variation, and for those COUNT gives 0.
     */
    @Deprecated
    @WorkerThread
    @Query(value =  """
SELECT P.idPattern,
       P.name,
       P.imageFilename,
       COUNT(V.id_pattern_color_variation) AS variantCounter 
    FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern
    WHERE P.valid=1 
     AND (:system IS NULL OR P.system = :system)
     AND (:grid IS NULL OR P.idGrid = :grid)
     AND (:colors IS NULL OR P.colors <= :colors)
     AND (:pieces IS NULL OR P.pieces <= :pieces) 
     AND (:favorite is NULL or P.oblibeny = :favorite)
    GROUP BY P.idPattern
    ORDER BY P.idPattern DESC""")
    List<PatternName> getBlockListItemsByValues(@Nullable Integer system, @Nullable String grid, @Nullable Integer colors, @Nullable Integer pieces, @Nullable Boolean favorite);


    /**
     * Uses the default ABORT conflict strategy, so a duplicate primary key makes the insert throw.
     */
    @WorkerThread
    @Insert
    void insert(PatternTable row);

    /**
     * On a key conflict, SQLite's REPLACE deletes the existing row and then inserts this one.
     */
    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(PatternTable row);

    /**
     * Matches the row by primary key and returns the number of rows changed, which is 0 when the
     * pattern does not exist.
     */
    @WorkerThread
    @Update
    int update(PatternTable row);


    /**
     * Returns 0 when no pattern has this id, so callers can tell that nothing was updated.
     */
    @WorkerThread
    @Query(value = """
UPDATE Pattern SET oblibeny=:value WHERE idPattern = :idPattern""")
    int setFavorite(@NonNull String idPattern, boolean value);

    @WorkerThread
    @Query(value = "SELECT COUNT(*) FROM Pattern WHERE valid=1")
    int getCountValid();

    /**
     * Same count as getCountValid, but observable, so it refreshes after inserts, deletes or
     * validity changes.
     */
    @AnyThread
    @Query(value = "SELECT COUNT(*) FROM Pattern WHERE valid=1")
    LiveData<Integer> getValidCountLiveData();

    /**
     * Counts system=0 rows whatever their valid flag is, unlike getMyCount, which also requires
     * valid=1.
     */
    @WorkerThread
    @Query(value = "SELECT COUNT(*) FROM Pattern WHERE system=0")
    int getMyPatternsCount();

    @WorkerThread
    @Query(value = "SELECT COUNT(*) FROM Pattern")
    int getCount();

    @WorkerThread
    @Query(value = "DELETE FROM Pattern WHERE idPattern = :idPattern")
    void deleteByIdPattern(@NonNull String idPattern);

    /**
     * The subquery has no ORDER BY, so SQLite decides which n rows are kept. With n=0 every row is
     * deleted.
     */
    @TestOnly
    @Query(value = "DELETE FROM Pattern WHERE idPattern NOT IN (SELECT idPattern FROM Pattern LIMIT :n)")
    void deleteNadN(int n);

    @WorkerThread
    @Delete
    void delete(PatternTable pattern);

    /**
     * Removes the row only when its system flag is 1, so for a system=0 pattern it returns 0 and
     * leaves the row in place.
     */
    @WorkerThread
    @Query(value = "DELETE FROM Pattern WHERE idPattern = :idPattern AND System = 1")
    int deleteSystemPatternByIdPattern(@NonNull String idPattern);

    @WorkerThread
    @Query(value = "SELECT * FROM Pattern")
    List<PatternTable> getAll();

    /**
     * Only valid patterns that have an image, sorted by name for display.
     */
    @AnyThread
    @Query(value =  """
SELECT P.idPattern, 
       P.name, 
       P.imageFilename, 
       COUNT(V.id_pattern_color_variation) AS variantCounter 
FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern
WHERE P.valid=1 
    AND P.imageFilename IS NOT NULL 
GROUP BY P.idPattern 
ORDER BY P.name""")
    LiveData<List<PatternName>> getValidNamesWithImageLiveData();

    /**
     * Selects system=0 patterns with an image without checking valid, so invalid rows can appear
     * here.
     */
    @AnyThread
    @Query(value =  """
SELECT P.idPattern, 
       P.name, 
       P.imageFilename, 
       COUNT(V.id_pattern_color_variation) AS variantCounter 
FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern
WHERE P.system=0 
    AND P.imageFilename IS NOT NULL 
GROUP BY P.idPattern 
ORDER BY P.name""")
    LiveData<List<PatternName>> getMyWithImageLiveData();


    /**
     * Unlike the next query, it also returns patterns whose imageFilename is null.
     */
    @AnyThread
    @Query(value =  """
SELECT P.idPattern, 
       P.name, 
       P.imageFilename, 
       COUNT(V.id_pattern_color_variation) AS variantCounter 
FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern
WHERE idGrid = :gridId AND valid = 1
GROUP BY P.idPattern 
ORDER BY name""")
    LiveData<List<PatternName>> getValidByIdGridLiveData(String gridId);

    @AnyThread
    @Query(value =  """
SELECT P.idPattern, 
       P.name, 
       P.imageFilename, 
       COUNT(V.id_pattern_color_variation) AS variantCounter 
FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern
WHERE idGrid = :gridId AND valid = 1 AND imageFilename IS NOT NULL
GROUP BY P.idPattern 
ORDER BY name""")
    LiveData<List<PatternName>> getValidByIdGridWithImageLiveData(String gridId);

    /**
     * Favorites are rows with oblibeny = 1; setFavorite writes that column.
     */
    @AnyThread
    @Query(value =  """
SELECT P.idPattern, 
       P.name, 
       P.imageFilename, 
       COUNT(V.id_pattern_color_variation) AS variantCounter 
FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern
WHERE P.oblibeny = 1 AND P.valid = 1
GROUP BY P.idPattern 
ORDER BY P.name""")
    LiveData<List<PatternName>> getValidFavoritesLiveData();

    @AnyThread
    @Query(value =  """
SELECT P.idPattern, 
       P.name, 
       P.imageFilename, 
       COUNT(V.id_pattern_color_variation) AS variantCounter 
FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern
WHERE P.oblibeny = 1 AND P.valid = 1 AND P.imageFilename IS NOT NULL
GROUP BY P.idPattern 
ORDER BY P.name""")
    LiveData<List<PatternName>> getValidFavoritesWithImageLiveData();

    /**
     * Returns an empty list rather than null when no valid pattern exists.
     */
    @WorkerThread
    @Query(value = "SELECT * FROM Pattern WHERE valid=1")
    List<PatternTable> getAllValid();

    @WorkerThread
    @Query(value = "SELECT COUNT(*) FROM Pattern WHERE system == 0 AND valid = 1")
    int getMyCount();

    @WorkerThread
    @Query(value = "SELECT * FROM Pattern WHERE idPattern = :idPattern")
    PatternTable getByIdPattern(String idPattern);

    /**
     * The LiveData emits null while no row has this id and updates when the row is inserted later.
     */
    @AnyThread
    @Query(value = "SELECT * FROM Pattern WHERE idPattern = :idPattern")
    LiveData<PatternTable> getByIdPatternLiveData(String idPattern);

    /**
     * Returns Optional.empty() instead of null when no row matches.
     */
    @WorkerThread
    @Query(value = "SELECT * FROM Pattern WHERE idPattern = :idPattern")
    Optional<PatternTable> getByIdPatternOptional(String idPattern);


    @WorkerThread
    @Query(value = "SELECT * FROM Pattern WHERE idProdukt = :idProdukt")
    List<PatternTable> getByIdProdukt(int idProdukt);

    @WorkerThread
    @Query(value = "SELECT * FROM Pattern WHERE idGrid = :value")
    List<PatternTable> getByIdGrid(String value);

    // Picks a random product that has patterns on the given grid, then returns a pattern of that product on the grid
    @WorkerThread
    @Query(value = "SELECT * FROM Pattern WHERE idProdukt IN (SELECT idProdukt FROM Pattern WHERE idGrid = :value ORDER BY RANDOM() LIMIT 1) AND idGrid = :value ")
    PatternTable getRandomByIdGrid(@NonNull String value);

    @WorkerThread
    @Query(value = "SELECT DISTINCT name FROM Pattern WHERE idProdukt = :idProdukt")
    List<String> getNamesByIdProdukt(int idProdukt);

    /**
     * The "valid <> :value" condition skips rows that already hold the value, so the result counts
     * only real changes. If a product has 5 patterns and 2 are already valid, setting true returns
     * 3.
     */
    @WorkerThread
    @Query(value = "UPDATE Pattern SET valid=:value WHERE idProdukt = :idProdukt AND valid <> :value")
    int setValidByIdProdukt(int idProdukt, boolean value);

    /**
     * Writes every row of the product and reports no count, unlike setValidByIdProdukt.
     */
    @WorkerThread
    @Query(value = "UPDATE Pattern SET valid = :isValid WHERE idProdukt = :idProduct")
    void updateValidByIdProdukt(int idProduct, boolean isValid);

    /**
     * Only rows on this grid whose idProdukt is 0 are changed to 1; the return value is how many
     * were moved.
     */
    @WorkerThread
    @Query(value = "UPDATE Pattern SET idProdukt=1 WHERE idProdukt=0 AND idGrid=:idGrid")
    int setProduktByIdGrid(String idGrid);

    @WorkerThread
    @Query(value = "UPDATE Pattern SET imageFilename = :absolutePath WHERE idPattern = :idPattern")
    void updateImageFile(String idPattern, String absolutePath);

    /**
     * SQLite's EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @WorkerThread
    @Query(value = "SELECT EXISTS (SELECT 1 FROM Pattern WHERE idPattern = :idPattern)")
    boolean exists(String idPattern);

    /**
     * Returns null when the grid has no valid pattern. RANDOM() makes each call independent.
     */
    @WorkerThread
    @Query(value = """
    SELECT Pattern.idPattern FROM Pattern WHERE idGrid = :idGrid AND valid = 1 ORDER BY RANDOM() LIMIT 1""")
    @Nullable
    String selectRandomIdPatternByGridId(String idGrid);

    /**
     * DISTINCT collapses patterns that share a name into one entry.
     */
    @WorkerThread
    @Query(value = "SELECT DISTINCT name FROM Pattern")
    List<String> getAllNames();

    /**
     * When several rows share the name, Room returns the first row it reads. It returns null when
     * none matches.
     */
    @WorkerThread
    @Query(value = "SELECT * FROM Pattern WHERE name = :name")
    PatternTable getByName(String name);

    /**
     * Counts every row of the product, whether valid or not.
     */
    @WorkerThread
    @Query(value = "SELECT COUNT(*) FROM Pattern WHERE idProdukt = :idProdukt")
    int getCountByIdProdukt(int idProdukt);

}
