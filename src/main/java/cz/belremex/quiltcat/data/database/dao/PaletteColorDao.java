/*
 * Room data access with one blocking read, the PaletteColor rows of a single palette.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;

import java.util.List;

import javax.inject.Singleton;

@Singleton
@Dao
public interface PaletteColorDao {
  // The colors of one palette in their stored order; an empty list when the palette has none.
  @WorkerThread
  @Query("SELECT * FROM PaletteColor WHERE idPalette = :idPalette ORDER BY `order`")
  List<PaletteColorTable> getByIdPalette(String idPalette);
}
