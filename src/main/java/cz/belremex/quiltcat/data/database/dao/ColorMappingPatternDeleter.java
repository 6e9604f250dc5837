/*
 * Holds the reusable delete statement for CMPattern rows matching one idPattern, whose single
 * placeholder the caller binds.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ColorMappingPatternDeleter extends SharedSQLiteStatement {
  public ColorMappingPatternDeleter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM CMPattern WHERE idPattern=?";
  }
}
