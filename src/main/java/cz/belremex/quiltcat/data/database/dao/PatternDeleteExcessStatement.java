/*
 * Holds a reusable DELETE that keeps the rows returned by the LIMIT subquery and removes every
 * other row. For example, with 5 bound, at most five rows remain.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternDeleteExcessStatement extends SharedSQLiteStatement {
  public PatternDeleteExcessStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Pattern WHERE idPattern NOT IN (SELECT idPattern FROM Pattern LIMIT ?)";
    return _query;
  }
}
