/*
 * Room DAO for the CMPattern table: bulk insert, a count and a list of rows by fabric id, and a
 * delete by pattern id.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cz.belremex.quiltcat.data.database.entity.ColorMappingPatternTable;

import java.util.List;

@Dao
public interface ColorMappingPatternDao {

    /**
     * Rows that would break a constraint are skipped rather than failing the batch. The returned
     * array has one row id per input, with -1 for each skipped row.
     */
    @WorkerThread
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long[] insertColorMapping(List<ColorMappingPatternTable> colorMappings);

    @WorkerThread
    @Query("SELECT COUNT(*) FROM CMPattern WHERE idFabric=:idFabric")
    long getFabricMappingCount(long idFabric);

    @WorkerThread
    @Query("SELECT * FROM CMPattern WHERE idFabric=:idFabric")
    List<ColorMappingPatternTable> getFabricMapping(long idFabric);

    /**
     * Returns the number of rows removed, 0 when the pattern had none.
     */
    @WorkerThread
    @Query("DELETE FROM CMPattern WHERE idPattern=:idPattern")
    int deleteColorMappingByIdPattern(String idPattern);

}
