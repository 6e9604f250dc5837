/*
 * Implements FabricColorDao by binding the fabric id to a pooled select on FabricColor. It builds
 * one FabricColorTable per cursor row through its no-arg constructor and setters. The cursor and
 * the pooled query are released in finally, even when reading throws.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.belremex.quiltcat.data.database.entity.FabricColorTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FabricColorDao_Impl implements FabricColorDao {
  public final RoomDatabase __db;

  public FabricColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<FabricColorTable> readByIdFabric(long idFabric) {
    final String _sql = "SELECT * FROM FabricColor WHERE idFabric=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idFabric);
    // Throws if called from inside a suspending transaction, before any query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFabric = CursorUtil.getColumnIndexOrThrow(_cursor, "idFabric");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      // Capacity comes from the row count; a fabric with no colors gives an empty list.
      final List<FabricColorTable> _result = new ArrayList<FabricColorTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FabricColorTable _item;
        _item = new FabricColorTable();
        final long _tmpIdFabric;
        _tmpIdFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        _item.setIdFabric(_tmpIdFabric);
        final int _tmpColor;
        // Color is read as an int here, while CMPattern stores color as text.
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because both columns map to primitives.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
