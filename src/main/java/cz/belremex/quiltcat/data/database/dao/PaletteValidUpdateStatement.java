/*
 * Holds the reusable statement that sets valid on every Paleta row with a given idProdukt;
 * placeholder one is the new flag and placeholder two the product id.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaletteValidUpdateStatement extends SharedSQLiteStatement {
  public PaletteValidUpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE Paleta SET valid = ? WHERE idProdukt = ?";
    return _query;
  }
}
