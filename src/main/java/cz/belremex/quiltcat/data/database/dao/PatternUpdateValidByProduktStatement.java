/*
 * Holds a reusable UPDATE that sets valid to argument 1 on every Pattern row whose idProdukt
 * equals argument 2, so one call can change many rows.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternUpdateValidByProduktStatement extends SharedSQLiteStatement {
  public PatternUpdateValidByProduktStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Pattern SET valid = ? WHERE idProdukt = ?";
    return _query;
  }
}
