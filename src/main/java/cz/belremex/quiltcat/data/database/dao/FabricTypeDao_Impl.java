/*
 * Implements the fabric type DAO on a Room database: insert wraps the shared insertion adapter in
 * an explicit transaction, and getCount runs a one-row COUNT query through a pooled statement.
 * Both methods first assert that no suspending transaction is active.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import cz.belremex.quiltcat.data.database.entity.FabricTypeTable;

import java.util.Collections;
import java.util.List;

public final class FabricTypeDao_Impl implements FabricTypeDao {
  public final RoomDatabase database;

  public final FabricTypeInsertAdapter insertionAdapter;

  public FabricTypeDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new FabricTypeInsertAdapter(database);
  }

  @Override
  public void insert(FabricTypeTable fabricTypeTable) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(fabricTypeTable);
      // Marking success before endTransaction commits the row; if insert throws, this line is
      // skipped and endTransaction rolls the transaction back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM FabricType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback for an empty cursor, so the count reads 0 rather than failing.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
