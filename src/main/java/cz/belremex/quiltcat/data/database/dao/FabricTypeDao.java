/*
 * Room data access for the FabricType table: a replacing insert and a blocking row count, both for
 * worker threads.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.FabricTypeTable;

import javax.inject.Singleton;

@Singleton
@Dao
@TypeConverters({ DatabaseTypeConverter.class })
public interface FabricTypeDao {
  // A row whose key clashes is replaced, not rejected.
  @WorkerThread
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(FabricTypeTable fabricTypeTable);

  @WorkerThread
  @Query("SELECT COUNT(*) FROM FabricType")
  int getCount();
}
