/*
 * Supplies the SQL for deleting one variation by id; the caller binds the id, runs the statement,
 * then releases it for reuse.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternColorVariationDeleteByIdStatement extends SharedSQLiteStatement {
  public PatternColorVariationDeleteByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM PatternColorVariation WHERE id_pattern_color_variation= ?";
    return _query;
  }
}
