/*
 * Implements the color-mapping DAO over a Room database. It inserts a list of mapping rows,
 * deletes rows by pattern id, and reads or counts the CMPattern rows for one fabric id. Writes run
 * in a transaction that is marked successful only after the statement finishes, so an exception
 * rolls it back, and endTransaction in finally closes it either way. Reads bind the fabric id to a
 * pooled query and walk a cursor, and both are released in finally. The inserter and deleter are
 * built once in the constructor and share the same database handle.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.ColorMappingPatternTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ColorMappingPatternDao_Impl implements ColorMappingPatternDao {
  /**
   * Database handle shared with the inserter and deleter; each method asserts it is not inside a
   * suspending transaction before using it.
   */
  public final RoomDatabase __db;

  public final ColorMappingPatternInserter __colorMappingPatternInserter;

  public final ColorMappingPatternDeleter __colorMappingPatternDeleter;

  public ColorMappingPatternDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__colorMappingPatternInserter = new ColorMappingPatternInserter(__db);
    this.__colorMappingPatternDeleter = new ColorMappingPatternDeleter(__db);
  }

  @Override
  public long[] insertColorMapping(List<ColorMappingPatternTable> colorMap) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so an exception on any row rolls back every row
    // inserted by this call.
    __db.beginTransaction();
    try {
      // One id per list element, in list order; rows skipped by INSERT OR IGNORE get -1 instead of
      // a row id.
      long[] _result = __colorMappingPatternInserter.insertAndReturnIdsArray(colorMap);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteColorMappingByIdPattern(String idPattern) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared and reused, so it is released in finally only after the transaction
    // has ended.
    final SupportSQLiteStatement _stmt = __colorMappingPatternDeleter.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and `idPattern=NULL` never matches, so the delete removes nothing
    // and returns 0.
    if (idPattern == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idPattern);
    }
    __db.beginTransaction();
    try {
      // Number of rows deleted; 0 when no mapping has this pattern id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __colorMappingPatternDeleter.release(_stmt);
    }
  }

  @Override
  public List<ColorMappingPatternTable> getFabricMapping(long idFabric) {
    final String _sql = "SELECT * FROM CMPattern WHERE idFabric=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idFabric);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * column order does not matter; a missing column
      // throws.
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIdFabric = CursorUtil.getColumnIndexOrThrow(_cursor, "idFabric");
      // Sized from the row count; a fabric with no mappings yields an empty list, never null.
      final List<ColorMappingPatternTable> _result = new ArrayList<ColorMappingPatternTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorMappingPatternTable _item;
        final String _tmpIdPattern;
        // idPattern and color are nullable text and pass through as null, but idFabric is read as
        // a primitive long with no null check.
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final long _tmpIdFabric;
        _tmpIdFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        _item = new ColorMappingPatternTable(_tmpIdPattern,_tmpColor,_tmpIdFabric);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getFabricMappingCount(long idFabric) {
    final String _sql = "SELECT COUNT(*) FROM CMPattern WHERE idFabric=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idFabric);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) yields one row; the fallback of 0 covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a String or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
