package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;

import java.util.List;
import java.util.Optional;

import javax.inject.Singleton;

/**
 * DatabaseTypeConverter supplies the conversion that stores the boolean favorite as an integer.
 */
@Singleton
@Dao
@TypeConverters({DatabaseTypeConverter.class})
public interface PatternColorVariationDao {

    /**
     * Returns stream of all variations related to given pattern.
     */
    @Query("SELECT  *  FROM PatternColorVariation WHERE idPattern = :idPattern ORDER BY id_pattern_color_variation")
    @AnyThread
    LiveData<List<PatternColorVariationTable>> getByIdPatternLiveData(String idPattern);

    /**
     * Returns <b>variation</b>.
     *
     * @return optional variation
     */
    @Query("SELECT * FROM PatternColorVariation WHERE id_pattern_color_variation= :variationId")
    @WorkerThread
    Optional<PatternColorVariationTable> get(Long variationId);

    // There is no ORDER BY, so row order is unspecified, unlike getByIdPatternLiveData.
    @WorkerThread
    @Query("SELECT * FROM PatternColorVariation WHERE idPattern= :idPattern")
    List<PatternColorVariationTable> getByIdPattern(String idPattern);

    /**
     * Returns first variation of given pattern or none.
     *
     * @return optional
     */
    @Query("SELECT * FROM PatternColorVariation V WHERE V.idPattern = :patternId ORDER BY V.id_pattern_color_variation LIMIT 1")
    @WorkerThread
    Optional<PatternColorVariationTable> getFirstVariationOptional(String patternId);

    // Matches on the primary key id only; other fields of the entity are ignored. No matching row
    // is not an error.
    @WorkerThread
    @Delete
    void delete(PatternColorVariationTable table);

    // A null id matches no row, so nothing is deleted.
    @WorkerThread
    @Query("DELETE FROM PatternColorVariation WHERE id_pattern_color_variation= :id")
    void delete(Long id);

    /**
     * Adds row into <b>database</b>, replacing an existing row with the same id.
     *
     * @return row id of the inserted variation
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PatternColorVariationTable variationTable);

}
