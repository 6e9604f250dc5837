/*
 * Holds a reusable UPDATE that changes idProdukt from 0 to 1 on Pattern rows whose idGrid equals
 * the bound argument. Rows with any other idProdukt stay as they are.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternResetProduktIdStatement extends SharedSQLiteStatement {
  public PatternResetProduktIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Pattern SET idProdukt=1 WHERE idProdukt=0 AND idGrid=?";
    return _query;
  }
}
