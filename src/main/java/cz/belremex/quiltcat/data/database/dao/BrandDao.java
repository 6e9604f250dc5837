/*
 * Room DAO for the Brand table: it counts rows, looks up one brand by name or by bargello value,
 * and inserts or replaces a brand.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cz.belremex.quiltcat.data.database.entity.BrandTable;

import java.util.Optional;

@Dao
public interface BrandDao {
    /**
     * On a conflict with any unique key, the old row is deleted and the new one is written in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BrandTable brand);

    @WorkerThread
    @Query("SELECT COUNT(*) FROM Brand")
    int getCount();

    /**
     * Returns an empty Optional when no row matches.
     */
    @WorkerThread
    @Query("SELECT * FROM Brand WHERE Brand.name = :manufacturer")
    Optional<BrandTable> getByName(String manufacturer);

    @WorkerThread
    @Query("SELECT * FROM Brand WHERE Brand.bargello = :manufacturer")
    Optional<BrandTable> getByBargello(String manufacturer);
}
