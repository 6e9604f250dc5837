/*
 * Holds a reusable DELETE that removes the Pattern row whose idPattern equals the single argument
 * bound at index 1.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternDeleteByIdStatement extends SharedSQLiteStatement {
  public PatternDeleteByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Pattern WHERE idPattern = ?";
    return _query;
  }
}
