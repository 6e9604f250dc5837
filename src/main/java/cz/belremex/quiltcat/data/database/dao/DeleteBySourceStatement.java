/*
 * Holds the reusable one-parameter statement that removes every FabricExtended row whose source
 * equals the bound value.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBySourceStatement extends SharedSQLiteStatement {
  public DeleteBySourceStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM FabricExtended WHERE source = ?";
  }
}
