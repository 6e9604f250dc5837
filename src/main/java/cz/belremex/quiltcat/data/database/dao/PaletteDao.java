/*
 * Room data access for the Paleta table. It has blocking worker-thread methods for insert,
 * validity update, lookup by id and counting, and an any-thread LiveData list that Room refreshes
 * when the table changes. Every list is sorted by the order column.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;
import cz.belremex.quiltcat.data.database.relations.PaletteAndColorsRelation;

import java.util.List;
import java.util.Optional;

import javax.inject.Singleton;

@Singleton
@Dao
@TypeConverters({ DatabaseTypeConverter.class })
public interface PaletteDao {
  // No conflict strategy is given, so Room's default ABORT applies: inserting an existing key
  // throws.
  @WorkerThread
  @Insert
  void insert(PaletteTable palette);

  // Sets the flag on every palette of the product, including ones that already hold it, and
  // returns that row count.
  @WorkerThread
  @Query("UPDATE Paleta SET valid = :valid WHERE idProdukt = :idProdukt")
  int setValidByIdProdukt(int idProdukt, boolean valid);

  // Returns null when no palette has this id.
  @WorkerThread
  @Query("SELECT * FROM Paleta WHERE idPalette = :id")
  PaletteTable getPaletteById(String id);

  // Same query as getPaletteById, but an empty Optional replaces null.
  @WorkerThread
  @Query("SELECT * FROM Paleta WHERE idPalette = :id")
  Optional<PaletteTable> getByIdPaletteOptional(String id);

  // Transaction makes Room read the palettes and their related colors as one consistent snapshot.
  @WorkerThread
  @Transaction
  @Query("SELECT * FROM Paleta ORDER BY `order`")
  List<PaletteAndColorsRelation> getAllWithColors();

  @WorkerThread
  @Query("SELECT * FROM Paleta ORDER BY `order`")
  List<PaletteTable> getAll();

  @AnyThread
  @Query("SELECT * FROM Paleta ORDER BY `order`")
  LiveData<List<PaletteTable>> getAllLiveData();

  @WorkerThread
  @Query("SELECT COUNT(*) FROM Paleta")
  int getCount();
}
