/*
 * Writes one PatternColorToFabricTable as a row; a clash on a primary key or unique constraint
 * replaces the old row instead of failing.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatternColorToFabricInsertAdapter extends EntityInsertionAdapter<PatternColorToFabricTable> {
  public PatternColorToFabricInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `PatternColorToFabric` (`id_pattern_color_variation`,`hexColor`,`id_fabric`) VALUES (?,?,?)";
  }

  // Fills the placeholders in column order; a null hex colour binds SQL NULL, and both ids bind as
  // longs.
  @Override
  public final void bind(SupportSQLiteStatement stmt, PatternColorToFabricTable value) {
    stmt.bindLong(1, value.getIdPatternColorVariation());
    if (value.getHexColor() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getHexColor());
    }
    stmt.bindLong(3, value.getIdFabric());
  }
}
