/*
 * Declares Room access to the PrimaryColor table: a row count and a single-row insert. Both are
 * marked @WorkerThread because they run their SQL on the calling thread.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PrimaryColorTable;

import javax.inject.Singleton;

@Singleton
@Dao
@TypeConverters({ DatabaseTypeConverter.class })
public interface PrimaryColorDao {
  @WorkerThread
  @Query("SELECT COUNT(*) FROM PrimaryColor")
  int getCount();

  // On a conflict, REPLACE removes the clashing existing row before inserting, so saving the same
  // colour again overwrites it instead of failing.
  @WorkerThread
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(PrimaryColorTable primaryColor);

}
