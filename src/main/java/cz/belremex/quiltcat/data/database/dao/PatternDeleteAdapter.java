/*
 * Deletes one Pattern row matched by idPattern. Room takes the SQL from createQuery and calls bind
 * for each entity before running the statement.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.PatternTable;

public final class PatternDeleteAdapter extends EntityDeletionOrUpdateAdapter<PatternTable> {
  public PatternDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Pattern` WHERE `idPattern` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, PatternTable value) {
    // A null id binds SQL NULL, and `idPattern = NULL` is never true in SQLite, so such an entity
    // deletes nothing.
    if (value.getIdPattern() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getIdPattern());
    }
  }
}
