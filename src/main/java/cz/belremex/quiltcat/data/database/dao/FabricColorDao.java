/*
 * Declares the query that reads every FabricColor row for one fabric id, as a blocking call for
 * worker threads.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import cz.belremex.quiltcat.data.database.entity.FabricColorTable;

import java.util.List;

@Dao
public interface FabricColorDao {

    @WorkerThread
    @Query("SELECT * FROM FabricColor WHERE idFabric=:idFabric")
    List<FabricColorTable> readByIdFabric(long idFabric);


}
