/*
 * Holds a reusable UPDATE that sets oblibeny on one Pattern row. Argument 1 is the new value and
 * argument 2 the idPattern that selects the row.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternUpdateOblibenyStatement extends SharedSQLiteStatement {
  public PatternUpdateOblibenyStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Pattern SET oblibeny=? WHERE idPattern = ?";
    return _query;
  }
}
