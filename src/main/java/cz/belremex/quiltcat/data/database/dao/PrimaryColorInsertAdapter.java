/*
 * Binds a PrimaryColorTable into an INSERT OR REPLACE on PrimaryColor. A row that breaks a
 * uniqueness constraint is deleted and replaced instead of the insert failing.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.PrimaryColorTable;

public final class PrimaryColorInsertAdapter extends EntityInsertionAdapter<PrimaryColorTable> {
  public PrimaryColorInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `PrimaryColor` (`idColor`,`name`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PrimaryColorTable value) {
    // Both columns accept null: a null idColor or name binds SQL NULL rather than throwing.
    if (value.getIdColor() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getIdColor());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
  }
}
