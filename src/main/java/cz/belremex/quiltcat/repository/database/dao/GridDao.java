/*
 * Declares Room queries over the Grid table, for which Room generates the implementation. The
 * queries read grids by name, id, validity or product and change validity in bulk, keyed by
 * idProdukt.
 */
package cz.belremex.quiltcat.repository.database.dao;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cz.belremex.quiltcat.repository.database.entity.GridTable;

import java.util.List;

import javax.inject.Singleton;

/**
 * Pozor:<br>
 * Všechny metody musí být volány na pozadí, tedy v odlišném vlákně od hlavního (Main UI Thread).
 * Nesmí tedy provádět updaty hlavního vlákna.
 */
@WorkerThread
@Singleton
@Dao
public interface GridDao {

    @Query("SELECT * FROM Grid")
    List<GridTable> getAll();

    @Query("SELECT * FROM Grid ORDER BY idGrid")
    LiveData<List<GridTable>> getAllLiveDataOrderByIdGrid();

    /**
     * Returns null when no grid has that name; when several do, only one idGrid is returned.
     */
    @Query("SELECT idGrid FROM Grid WHERE name = :jmenoGridu")
    String getIdGridByName(String jmenoGridu);

    @Query("SELECT name FROM Grid WHERE valid = :value")
    List<String> getNamesByValid(boolean value);

    @Query("SELECT * FROM Grid WHERE valid = :value")
    List<GridTable> getByValid(boolean value);

    @Query("SELECT COUNT(*) FROM Grid")
    int getCount();

    @Query("SELECT COUNT(*) FROM Grid WHERE idProdukt = :idProdukt")
    int getCountByIdProdukt(int idProdukt);

    /**
     * ABORT makes a duplicate key throw instead of replacing the stored grid.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(GridTable grid);

    /**
     * The valid <> :valid condition skips rows already in the target state, so the returned count
     * is the number actually changed, 0 when nothing differs.
     */
    @Query("UPDATE Grid SET valid = :valid WHERE idProdukt = :idProdukt AND valid <> :valid")
    int setValidity(int idProdukt, boolean valid);

    /**
     * Hides every grid with a positive idProdukt; grids with idProdukt 0 or below keep their
     * validity.
     */
    @Query("UPDATE Grid SET valid = 0 WHERE idProdukt > 0 AND valid <> 0")
    int hideGrids();

    @Query("UPDATE Grid SET valid = :value WHERE idProdukt = :idProdukt AND valid <> :value")
    int updateValidByIdProdukt(int idProdukt, boolean value);

    @Query("SELECT * FROM Grid WHERE idGrid = :idGrid")
    GridTable getByIdGrid(String idGrid);

    @Query("SELECT * FROM Grid WHERE idGrid = :idGrid and valid = 1")
    GridTable getValidById(String idGrid);

    @Query("DELETE FROM Grid WHERE idGrid = :idGrid")
    void deleteByIdGrid(String idGrid);
}
