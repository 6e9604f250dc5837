/*
 * Implements PrimaryColorDao over a RoomDatabase. getCount runs a one-row COUNT query and reads
 * its first column. insert writes one entity through PrimaryColorInsertAdapter inside a
 * transaction. The adapter is built once in the constructor and reused for every insert.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import cz.belremex.quiltcat.data.database.entity.PrimaryColorTable;

import java.util.Collections;
import java.util.List;

public final class PrimaryColorDao_Impl implements PrimaryColorDao {
  public final RoomDatabase __db;

  public final PrimaryColorInsertAdapter __insertAdapterOfPrimaryColorTable;

  public PrimaryColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPrimaryColorTable = new PrimaryColorInsertAdapter(__db);
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM PrimaryColor";
    // acquire takes a pooled query object with zero bound arguments, and release in the finally
    // block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, yet an empty cursor is still handled by returning 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(PrimaryColorTable primaryColor) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after the insert returns. If the insert throws,
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertAdapterOfPrimaryColorTable.insert(primaryColor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
