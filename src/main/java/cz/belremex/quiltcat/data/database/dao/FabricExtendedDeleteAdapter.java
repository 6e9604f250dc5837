/*
 * Binds only an entity's id_fabric into a DELETE by primary key for the delete method of the
 * data-access class; a null id binds NULL, which matches no row, so nothing is deleted.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;

public final class FabricExtendedDeleteAdapter extends EntityDeletionOrUpdateAdapter<FabricExtendedTable> {
  public FabricExtendedDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `FabricExtended` WHERE `id_fabric` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FabricExtendedTable value) {
    if (value.getIdFabric() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getIdFabric());
    }
  }
}
