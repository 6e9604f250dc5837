/*
 * Writes one PatternColorVariationTable row; a clash on a primary key or unique constraint
 * replaces the old row instead of failing.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatternColorVariationInsertAdapter extends EntityInsertionAdapter<PatternColorVariationTable> {
  public PatternColorVariationInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `PatternColorVariation` (`id_pattern_color_variation`,`idPattern`,`favorite`) VALUES (?,?,?)";
  }

  // Binds the id, pattern id and favourite flag in the INSERT's column order. A null id or pattern
  // id becomes SQL NULL. DatabaseTypeConverter.toInt turns the boolean into an int, which is then
  // bound as a long.
  @Override
  public final void bind(SupportSQLiteStatement stmt, PatternColorVariationTable value) {
    if (value.getIdPatternColorVariation() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getIdPatternColorVariation());
    }
    if (value.getIdPattern() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getIdPattern());
    }
    final int _tmp;
    _tmp = DatabaseTypeConverter.toInt(value.isFavorite());
    stmt.bindLong(3, _tmp);
  }
}
