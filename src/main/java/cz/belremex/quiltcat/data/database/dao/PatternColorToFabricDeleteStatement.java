/*
 * Supplies the SQL that deletes every PatternColorToFabric row of one colour variation; the caller
 * binds the id after acquire.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternColorToFabricDeleteStatement extends SharedSQLiteStatement {
  public PatternColorToFabricDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM PatternColorToFabric WHERE id_pattern_color_variation= ?";
    return _query;
  }
}
