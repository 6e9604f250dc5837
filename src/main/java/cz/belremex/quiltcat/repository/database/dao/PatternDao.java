/*
 * Declares the Room data access for the Pattern table: single-row and list reads, counts, two
 * LiveData maxima, inserts, updates, deletes, and a block-list filter in fixed and raw forms.
 * DatabaseTypeConverter supplies the type conversions for the whole interface. All methods carry
 * @WorkerThread; those that do not return LiveData block, and Room rejects queries on the main
 * thread by default.
 */
package cz.belremex.quiltcat.repository.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.TypeConverters;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.repository.database.entity.PatternTable;
import cz.belremex.quiltcat.repository.database.pojo.BlockListItem;

import java.util.List;

import javax.inject.Singleton;

@Dao
@TypeConverters(DatabaseTypeConverter.class)
@Singleton
@WorkerThread
public interface PatternDao {
    @Query("SELECT * FROM Pattern")
    List<PatternTable> getAll();

    @Query("SELECT * FROM Pattern WHERE valid=1")
    List<PatternTable> getAllValid();

    @Query("SELECT * FROM Pattern WHERE idGrid = :value")
    List<PatternTable> getByIdGrid(String value);

    /**
     * MAX over no valid rows gives NULL, so the LiveData can emit null rather than 0.
     */
    @Query("SELECT MAX(colors) FROM Pattern  WHERE valid = 1")
    LiveData<Integer> getMaxColors();

    @Query("SELECT MAX(pieces) FROM Pattern  WHERE valid = 1")
    LiveData<Integer> getMaxPieces();

    /**
     * The subquery picks one random idProdukt among the grid's patterns, and the outer query
     * returns a pattern with that product and grid. When several rows match, only one is returned.
     */
    @Query("SELECT * FROM Pattern WHERE idProdukt IN (SELECT idProdukt FROM Pattern WHERE idGrid = :value ORDER BY RANDOM() LIMIT 1) AND idGrid = :value")
    PatternTable getRandomByIdGrid(@NonNull String value);

    @Query("SELECT oblibeny FROM Pattern WHERE idPattern = :idPattern")
    boolean getFavorite(@NonNull String idPattern);

    @Update
    int update(PatternTable pattern);

    @Insert
    void insert(PatternTable pattern);

    /**
     * On a key conflict REPLACE deletes the existing row and then inserts the new one, rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(PatternTable pattern);

    @Delete
    void delete(PatternTable pattern);

    /**
     * Each nullable filter switches itself off through its IS NULL test. For example, colors 4
     * with every other argument null returns valid patterns with at most 4 colors, highest
     * idPattern first.
     */
    @Deprecated
    @Query("SELECT idPattern, name " +
            " FROM Pattern " +
            "  WHERE valid=1 " +
            " AND (:system IS NULL OR system = :system) AND (:grid IS NULL OR idGrid = :grid) " +
            "AND (:colors IS NULL OR colors <= :colors) AND (:pieces IS NULL OR pieces <= :pieces) " +
            " AND (:favorite is NULL or oblibeny = :favorite)" +
            "ORDER BY idPattern DESC")
    List<BlockListItem> getBlockListItemsByValues(@Nullable Integer system, @Nullable String grid, @Nullable Integer colors, @Nullable Integer pieces, @Nullable Boolean favorite);

    /**
     * Runs caller-built SQL. The selected columns must match the fields of BlockListItem for Room
     * to fill them.
     */
    @RawQuery
    List<BlockListItem> getBlockListItemsByValues(SupportSQLiteQuery query);

    @Query("SELECT * FROM Pattern WHERE idPattern = :idPattern")
    PatternTable getByIdPattern(String idPattern);

    @Query("DELETE FROM Pattern WHERE idPattern = :idPattern")
    void deleteByIdPattern(@NonNull String idPattern);

    @Query("UPDATE Pattern SET idProdukt=:value WHERE idPattern = :idPattern")
    int setIdProduct(@NonNull String idPattern, int value);

    @SuppressWarnings("UnusedReturnValue")
    @Query("UPDATE Pattern SET oblibeny=:value WHERE idPattern = :idPattern")
    int setFavorite(@NonNull String idPattern, boolean value);

    @SuppressWarnings("UnusedReturnValue")
    @Query("UPDATE Pattern SET imagePath=:imagePath WHERE idPattern = :idPattern")
    int setImagePath(@NonNull String idPattern, String imagePath);

    @Query("SELECT imagePath  FROM Pattern WHERE idPattern = :idPattern")
    String getImagePath(String idPattern);

    @Query("SELECT COUNT(*) FROM Pattern WHERE idPattern = :idPattern AND system = :system")
    int countByIdPatternSystem(String idPattern, boolean system);

    @Query("SELECT COUNT(*) FROM Pattern")
    int getCount();

    /**
     * Deletes only a system pattern; for a user pattern it matches nothing and returns 0.
     */
    @SuppressWarnings("UnusedReturnValue")
    @Query("DELETE FROM Pattern WHERE idPattern = :idPattern AND System = 1")
    int deleteSystemPatternByIdPattern(@NonNull String idPattern);

    @Query("SELECT COUNT(*) FROM Pattern WHERE system=0")
    int getMyPatternsCount();

    @Query("SELECT COUNT(*) FROM Pattern WHERE idProdukt = :idProdukt")
    int countByIdProdukt(int idProdukt);

    @Query("SELECT COUNT(*) FROM Pattern WHERE idProdukt = :idProdukt")
    int getCountByIdProdukt(int idProdukt);

    /**
     * Skips rows that already hold the value, so the count covers only changed rows; rows whose
     * valid is NULL are never matched.
     */
    @Query("UPDATE Pattern SET valid=:value WHERE idProdukt = :idProdukt AND valid <> :value")
    int setValidByIdProdukt(int idProdukt, boolean value);

    /**
     * Moves only rows with idProdukt 0 to 1 for the given grid and returns how many moved.
     */
    @Query("UPDATE Pattern SET idProdukt=1 WHERE idProdukt=0 AND idGrid=:idGrid")
    int setProduktByIdGrid(String idGrid);

    @Query("SELECT DISTINCT name FROM Pattern")
    List<String> getAllNames();

    @Query("SELECT DISTINCT name FROM Pattern WHERE idProdukt = :idProdukt")
    List<String> getNamesByIdProdukt(int idProdukt);
}
