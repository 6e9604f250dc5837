/*
 * Holds a reusable DELETE for one Pattern row by idPattern. A row with that id but a System value
 * other than 1 is left in place.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternDeleteSystemByIdStatement extends SharedSQLiteStatement {
  public PatternDeleteSystemByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Pattern WHERE idPattern = ? AND System = 1";
    return _query;
  }
}
