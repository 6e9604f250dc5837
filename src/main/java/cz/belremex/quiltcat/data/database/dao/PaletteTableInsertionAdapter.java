/*
 * Turns one PaletteTable into a row of Paleta using INSERT OR ABORT, so an insert that breaks a
 * table constraint fails and leaves any existing row in place rather than replacing it. A null
 * idPalette or name is bound as SQL NULL. idProdukt and order are bound as longs, and valid and
 * favorite go through DatabaseTypeConverter.toInt. Bind positions 1 to 6 follow the column list in
 * createQuery, so reordering one requires reordering the other.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;

public final class PaletteTableInsertionAdapter extends EntityInsertionAdapter<PaletteTable> {
  public PaletteTableInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `Paleta` (`idPalette`,`name`,`idProdukt`,`valid`,`favorite`,`order`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, PaletteTable value) {
    if (value.getIdPalette() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getIdPalette());
    }
    if (value.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.getName());
    }
    statement.bindLong(3, value.getIdProdukt());
    statement.bindLong(4, DatabaseTypeConverter.toInt(value.isValid()));
    statement.bindLong(5, DatabaseTypeConverter.toInt(value.isFavorite()));
    statement.bindLong(6, value.getOrder());
  }
}
