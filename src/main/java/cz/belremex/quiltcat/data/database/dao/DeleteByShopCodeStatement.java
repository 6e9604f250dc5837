/*
 * Holds the reusable one-parameter statement that deletes every FabricExtended row whose shop_code
 * equals the bound value.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByShopCodeStatement extends SharedSQLiteStatement {
  public DeleteByShopCodeStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM FabricExtended WHERE shop_code = ?";
  }
}
