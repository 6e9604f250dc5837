/*
 * Holds a reusable UPDATE that sets valid per idProdukt but skips rows whose valid already equals
 * argument 3. When arguments 1 and 3 match, only rows that really change are counted.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternUpdateValidIfChangedStatement extends SharedSQLiteStatement {
  public PatternUpdateValidIfChangedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Pattern SET valid=? WHERE idProdukt = ? AND valid <> ?";
    return _query;
  }
}
