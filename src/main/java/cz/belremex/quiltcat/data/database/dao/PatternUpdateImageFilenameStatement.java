/*
 * Holds a reusable UPDATE that sets imageFilename on one Pattern row. Argument 1 is the new
 * filename and argument 2 the idPattern that selects the row.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PatternUpdateImageFilenameStatement extends SharedSQLiteStatement {
  public PatternUpdateImageFilenameStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Pattern SET imageFilename = ? WHERE idPattern = ?";
    return _query;
  }
}
