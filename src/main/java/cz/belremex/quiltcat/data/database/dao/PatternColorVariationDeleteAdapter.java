/*
 * Builds the statement that deletes one PatternColorVariation row matched by id alone, for the
 * entity-based delete.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatternColorVariationDeleteAdapter extends EntityDeletionOrUpdateAdapter<PatternColorVariationTable> {
  public PatternColorVariationDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `PatternColorVariation` WHERE `id_pattern_color_variation` = ?";
  }

  // A null id binds SQL NULL, which matches no row, so deleting an entity without an id changes
  // nothing.
  @Override
  public final void bind(SupportSQLiteStatement stmt, PatternColorVariationTable value) {
    if (value.getIdPatternColorVariation() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getIdPatternColorVariation());
    }
  }
}
