/*
 * Room implementation of PaletteColorDao. getByIdPalette binds the palette id into a pooled query,
 * runs it on the calling thread, and maps each cursor row into a PaletteColorTable. It closes the
 * cursor and returns the query to the pool whether or not mapping succeeds.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PaletteColorDao_Impl implements PaletteColorDao {
  public final RoomDatabase __db;

  public PaletteColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<PaletteColorTable> getByIdPalette(final String idPalette) {
    final String _sql = "SELECT * FROM PaletteColor WHERE idPalette = ? ORDER BY `order`";
    // The second argument is the number of bind arguments, here the single palette id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the result is an empty list.
    if (idPalette == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPalette);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the mapping does not depend on the table's column
      // order; a missing column throws.
      final int _cursorIndexOfIdPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "idPalette");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<PaletteColorTable> _result = new ArrayList<PaletteColorTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaletteColorTable _item;
        final String _tmpIdPalette;
        if (_cursor.isNull(_cursorIndexOfIdPalette)) {
          _tmpIdPalette = null;
        } else {
          _tmpIdPalette = _cursor.getString(_cursorIndexOfIdPalette);
        }
        final int _tmpColor;
        // color and order are read as primitive ints, while the string columns keep NULL as null.
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        final String _tmpHex;
        if (_cursor.isNull(_cursorIndexOfHex)) {
          _tmpHex = null;
        } else {
          _tmpHex = _cursor.getString(_cursorIndexOfHex);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        // Constructor arguments follow the order idPalette, color, hex, name, uri, order.
        _item = new PaletteColorTable(_tmpIdPalette,_tmpColor,_tmpHex,_tmpName,_tmpUri,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor is closed, on both the normal and the failing
      // path.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
