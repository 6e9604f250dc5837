/*
 * Declares Room access to the Quilt table for counting, inserting, updating, looking up, listing
 * and deleting quilts. The LiveData count can be observed from any thread, because Room runs it in
 * the background and reruns it when Quilt changes. The other methods block the caller.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.TypeConverters;
import androidx.room.Update;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;
import cz.belremex.quiltcat.data.database.pojo.QuiltListItem;

import java.util.List;

import javax.inject.Singleton;

@Singleton
@Dao
@TypeConverters({ DatabaseTypeConverter.class })
public interface QuiltDao {
  // Counts every Quilt row, with no validity filter, exactly as getQuiltsCount does.
  @AnyThread
  @Query("SELECT COUNT(*) FROM Quilt")
  LiveData<Integer> getValidCountLiveData();

  @WorkerThread
  @Query("SELECT COUNT(*) FROM Quilt")
  int getQuiltsCount();

  // add and insert carry the same plain @Insert and return the new rowid. A key conflict aborts
  // the statement and throws.
  @WorkerThread
  @Insert
  long add(QuiltTable quilt);

  @WorkerThread
  @Insert
  long insert(QuiltTable quilt);

  @WorkerThread
  @Update
  void update(QuiltTable quilt);

  // Room returns null when no row has that idQuilt.
  @WorkerThread
  @Query("SELECT * FROM Quilt WHERE idQuilt = :id")
  QuiltTable getById(String id);

  // Selects only idQuilt and name into QuiltListItem, sorted by name.
  @WorkerThread
  @Query("SELECT idQuilt, name FROM Quilt ORDER BY name")
  List<QuiltListItem> all();

  @WorkerThread
  @Query("DELETE FROM Quilt WHERE idQuilt = :id")
  void delete(String id);
}
