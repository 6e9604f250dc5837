/*
 * Declares deprecated Room access to the Fabric table, keyed by SQLite rowid. Beyond that it joins
 * CMPattern to Fabric so that each color of a pattern resolves to a fabric item. Every method
 * except the LiveData count is a blocking call marked for worker threads.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import cz.belremex.quiltcat.data.database.entity.FabricColorTable;
import cz.belremex.quiltcat.data.database.entity.FabricTable;
import cz.belremex.quiltcat.data.database.pojo.ColorMappingToFabricItem;
import cz.belremex.quiltcat.quilt.utils.ColorMap;

import java.util.List;

@Dao
@Deprecated
public interface FabricDao {

    @WorkerThread
    @Query("SELECT * FROM Fabric WHERE uri=:uriString")
    List<FabricTable> readFabricColorByUriString(String uriString);

    @WorkerThread
    @Query("SELECT * FROM Fabric WHERE rowid=:idFabric")
    FabricTable readFabricById(long idFabric);

    @WorkerThread
    @Insert
    void insert(FabricColorTable fabricColor);

    /**
     * Returns the new row's rowid, the same key used by the rowid queries here and stored in
     * CMPattern.idFabric.
     */
    @WorkerThread
    @Insert
    long insert(FabricTable fabric);

    @WorkerThread
    @Update
    void update(FabricTable fabric);

    @WorkerThread
    @Query("DELETE FROM Fabric WHERE rowid=:idFabric")
    void delete(long idFabric);

    @Deprecated
    @WorkerThread
    @Query("SELECT id, uri, realSize FROM Fabric")
    List<ColorMap.FabricItem> getFabric();

    @WorkerThread
    @Query("SELECT * FROM Fabric")
    List<FabricTable> getAll();

    /**
     * Inner join: a mapping whose idFabric has no Fabric row is dropped, so there is one item per
     * matched mapping row.
     */
    @WorkerThread
    @Query("SELECT P.color, F.id, F.uri, F.realSize FROM CMPattern P INNER JOIN Fabric F ON P.idFabric = F.rowid WHERE P.idPattern=:idPattern")
    List<ColorMappingToFabricItem> getMappingByIdPattern(String idPattern);

    @WorkerThread
    @Query("SELECT COUNT(*) FROM Fabric")
    int getFabricsCount();

    /**
     * No WorkerThread mark, because Room runs a LiveData query in the background and emits again
     * whenever the Fabric table changes.
     */
    @Query("SELECT COUNT(*) FROM Fabric")
    LiveData<Integer> getValidCountLiveData();
}
