/*
 * Binds a FabricTypeTable to the INSERT OR REPLACE statement that Room's insertion adapter runs,
 * so an existing row that conflicts on a unique key is replaced rather than rejected.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.FabricTypeTable;

public final class FabricTypeInsertAdapter extends EntityInsertionAdapter<FabricTypeTable> {
  /**
   * Creates an EntityInsertionAdapter that can insert into a single table.
   *
   * @param database The database to insert into.
   */
  public FabricTypeInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `FabricType` (`id`,`description`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, FabricTypeTable value) {
    // Positions 1 and 2 match the id and description placeholders; a null field binds SQL NULL,
    // because bindLong takes a primitive and unboxing a null id would throw.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDescription());
    }
  }
}
