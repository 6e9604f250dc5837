/*
 * Room data access for the FabricExtended table. Worker-thread methods do the blocking writes,
 * lookups, existence checks and counts. Any-thread methods return LiveData that Room re-queries
 * whenever the table changes, so observers see new rows without calling again. The list queries
 * select only id_fabric, name, preview_image_path and primary_color, and map them into FabricItem
 * instead of whole table rows. Rows with hidden set to 1 are left out of every LiveData list and
 * of the visible count.
 */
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
import androidx.room.Update;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricItem;

import java.util.List;
import java.util.Optional;

import javax.inject.Singleton;

@Singleton
@Dao
@TypeConverters({ DatabaseTypeConverter.class })
public interface FabricExtendedDao {
  // With REPLACE, a row whose key clashes is removed and the new one inserted; the returned value
  // is the new row id.
  @WorkerThread
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  long insert(FabricExtendedTable fabricTable);

  @WorkerThread
  @Delete
  void delete(FabricExtendedTable fabricTable);

  // Returns how many rows changed, which is 0 when no stored row has this entity's key.
  @WorkerThread
  @Update
  int update(FabricExtendedTable fabricTable);

  // Returns the number of rows deleted, 0 when no row has this URL.
  @WorkerThread
  @Query("DELETE FROM FabricExtended WHERE shop_image_url = :shopImageUrl")
  int deleteByShopImageUrl(String shopImageUrl);

  @WorkerThread
  @Query("DELETE FROM FabricExtended WHERE source = :source")
  int deleteBySource(String source);

  // Unlike the other deletes, this one does not report how many rows went.
  @WorkerThread
  @Query("DELETE FROM FabricExtended WHERE shop_code = :code")
  void deleteByShopCode(String code);

  @WorkerThread
  @Query("SELECT * FROM FabricExtended F ORDER BY F.id_fabric")
  List<FabricExtendedTable> getAll();

  @WorkerThread
  @Query("SELECT * FROM FabricExtended WHERE source = :source")
  List<FabricExtendedTable> getAllBySource(String source);

  // Runs the same query as getOptional; both return an empty Optional when no row has this id.
  @WorkerThread
  @Query("SELECT * FROM FabricExtended F WHERE F.id_fabric = :fabricId")
  Optional<FabricExtendedTable> get(long fabricId);

  @WorkerThread
  @Query("SELECT * FROM FabricExtended WHERE id_fabric = :fabricId")
  Optional<FabricExtendedTable> getOptional(long fabricId);

  // EXISTS gives true as soon as one matching row is found, so the rows are not counted.
  @WorkerThread
  @Query("SELECT EXISTS(SELECT * FROM FabricExtended WHERE shop_code = :shopCode)")
  boolean existsByShopCode(String shopCode);

  @WorkerThread
  @Query("SELECT EXISTS(SELECT * FROM FabricExtended WHERE shop_image_url = :shopImageUrl)")
  boolean existsShopImageUrl(String shopImageUrl);

  @WorkerThread
  @Query("SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.shop_code = :shopCode")
  List<FabricItem> getByShopCode(String shopCode);

  // Same count as getCountLimitedLiveData, but read once and blocking.
  @WorkerThread
  @Query("SELECT COUNT(*) FROM FabricExtended F WHERE F.limit_included = 1")
  int getCountLimited();

  // Only favorite rows that are not hidden, sorted by name, and at most limit of them.
  @AnyThread
  @Query("SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.hidden = 0 AND F.favorite = 1 ORDER BY F.name LIMIT :limit")
  LiveData<List<FabricItem>> getAllVisibleFavoriteByName(int limit);

  @AnyThread
  @Query("SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.hidden = 0 ORDER BY F.name LIMIT :limit")
  LiveData<List<FabricItem>> getAllVisibleByName(int limit);

  @AnyThread
  @Query("SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.hidden = 0 AND F.primary_color = :color ORDER BY F.name")
  LiveData<List<FabricItem>> getAllVisibleByPrimaryColor(int color);

  // Rows whose primary_color is 0 are left out, and each remaining color appears once, in
  // ascending order.
  @AnyThread
  @Query("SELECT DISTINCT F.primary_color FROM FabricExtended F WHERE primary_color != 0 ORDER BY primary_color")
  LiveData<List<Integer>> getDistinctPrimaryColors();

  @AnyThread
  @Query("SELECT COUNT(*) FROM FabricExtended F WHERE F.hidden = 0")
  LiveData<Integer> getValidCountLiveData();

  @AnyThread
  @Query("SELECT COUNT(*) FROM FabricExtended F WHERE F.limit_included = 1")
  LiveData<Integer> getCountLimitedLiveData();
}
