/*
 * Declares the Room data access for the Quilt table: a list of id and name pairs sorted by name,
 * lookup and deletion by idQuilt, insert, update and a row count, all for worker threads.
 */
package cz.belremex.quiltcat.repository.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.TypeConverters;
import androidx.room.Update;

import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.repository.database.entity.QuiltTable;
import cz.belremex.quiltcat.repository.database.pojo.QuiltListItem;

import java.util.List;

import javax.inject.Singleton;

@Dao
@TypeConverters(DatabaseTypeConverter.class)
@Singleton
@WorkerThread
public interface QuiltDao {
    @Query("SELECT idQuilt, name FROM Quilt ORDER BY name")
    @NonNull
    List<QuiltListItem> all();

    @Query("SELECT * FROM Quilt WHERE idQuilt = :id")
    QuiltTable getById(String id);

    /**
     * add and insert run the same insert and both return the new row's id.
     */
    @Insert
    long add(QuiltTable quiltTable);

    @Update
    void update(QuiltTable quiltTable);

    /**
     * Deleting an idQuilt that does not exist removes nothing and raises no error.
     */
    @Query("DELETE FROM Quilt WHERE idQuilt = :id")
    void delete(String id);

    @Insert
    long insert(QuiltTable quilt);

    @Query("SELECT COUNT(*) FROM Quilt")
    int getQuiltsCount();
}
