/*
 * Binds a ColorMappingPatternTable's idPattern, color and idFabric to placeholders 1, 2 and 3 of
 * an insert into CMPattern.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.ColorMappingPatternTable;

public final class ColorMappingPatternInserter extends EntityInsertionAdapter<ColorMappingPatternTable> {
  public ColorMappingPatternInserter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE makes a row that breaks a constraint get skipped instead of failing the whole
    // batch.
    return "INSERT OR IGNORE INTO `CMPattern` (`idPattern`,`color`,`idFabric`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, ColorMappingPatternTable value) {
    // A null string binds SQL NULL, while idFabric is a primitive and is always bound as a long.
    if (value.getIdPattern() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getIdPattern());
    }
    if (value.getColor() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getColor());
    }
    stmt.bindLong(3, value.getIdFabric());
  }
}
