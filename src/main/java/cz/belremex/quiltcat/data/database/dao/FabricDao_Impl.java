/*
 * Room data access for the Fabric table. The constructor prepares one insert adapter each for
 * FabricColor and Fabric, an update adapter and a shared delete statement. The write methods wrap
 * these in begin, success and end transaction steps, so a failing statement is rolled back. The
 * reads acquire a RoomSQLiteQuery, map the cursor, and close the cursor and release the query in
 * finally. queryFabrics maps full Fabric rows for three of the reads. getValidCountLiveData
 * instead keeps its query for reuse and re-runs it whenever Room sees the Fabric table change.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.FabricColorTable;
import cz.belremex.quiltcat.data.database.entity.FabricTable;
import cz.belremex.quiltcat.data.database.pojo.ColorMappingToFabricItem;
import cz.belremex.quiltcat.quilt.utils.ColorMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the deprecated Fabric table (and FabricColor, CMPattern for reads). Every write
 * runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FabricDao_Impl implements FabricDao {
  // The database that every statement and transaction here runs on.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FabricColorTable> __insertionAdapterOfFabricColorTable;

  public final EntityInsertionAdapter<FabricTable> __insertionAdapterOfFabricTable;

  public final EntityDeletionOrUpdateAdapter<FabricTable> __updateAdapterOfFabricTable;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public FabricDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR ABORT, a constraint violation ends the statement with an exception and undoes its
    // changes.
    this.__insertionAdapterOfFabricColorTable = new EntityInsertionAdapter<FabricColorTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FabricColor` (`idFabric`,`color`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FabricColorTable value) {
        // Positions 1 and 2 follow the column list (idFabric, color).
        stmt.bindLong(1, value.getIdFabric());
        stmt.bindLong(2, value.getColor());
      }
    };
    this.__insertionAdapterOfFabricTable = new EntityInsertionAdapter<FabricTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new id.
        return "INSERT OR ABORT INTO `Fabric` (`id`,`uri`,`realSize`,`unit`,`name`,`datumVytvoreni`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FabricTable value) {
        bindFabric(stmt, value);
      }
    };
    // The WHERE clause matches on id, so an object whose id is not in the table updates nothing.
    this.__updateAdapterOfFabricTable = new EntityDeletionOrUpdateAdapter<FabricTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Fabric` SET `id` = ?,`uri` = ?,`realSize` = ?,`unit` = ?,`name` = ?,`datumVytvoreni` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FabricTable value) {
        bindFabric(stmt, value);
        // Position 7 is the WHERE id; SET id binds the same value, so for id 7 this runs SET id =
        // 7 WHERE id = 7 and the key stays unchanged.
        stmt.bindLong(7, value.getId());
      }
    };
    // One compiled statement, reused across calls; acquire and release must come in pairs.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Fabric WHERE rowid=?";
      }
    };
  }

  // Positions 1 to 6 follow the column order of the insert and of the update's SET list.
  public static void bindFabric(SupportSQLiteStatement stmt, FabricTable value) {
    // The raw id is bound here; on insert, nullif turns 0 into NULL, and on update it is bound as
    // it is.
    stmt.bindLong(1, value.getId());
    if (value.getUri() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getUri());
    }
    stmt.bindDouble(3, value.getRealSize());
    if (value.getUnit() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUnit());
    }
    if (value.getName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getName());
    }
    // The date is stored as the Long from DatabaseTypeConverter; a null result stores NULL in the
    // column.
    final Long _tmp = DatabaseTypeConverter.fromDate(value.getDatumVytvoreni());
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, _tmp);
    }
  }

  // Returns every Fabric row whose uri equals the argument. A null argument binds NULL, and in SQL
  // uri = NULL is never true, so the list is then empty.
  @Override
  public List<FabricTable> readFabricColorByUriString(final String uriString) {
    final String _sql = "SELECT * FROM Fabric WHERE uri=?";
    // The second argument is the number of ? placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uriString == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uriString);
    }
    return queryFabrics(_statement);
  }

  @Override
  public FabricTable readFabricById(final long idFabric) {
    // Matches the row by SQLite rowid.
    final String _sql = "SELECT * FROM Fabric WHERE rowid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, idFabric);
    final List<FabricTable> _list = queryFabrics(_statement);
    // Only the first row is used, and no row gives null.
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public void insert(final FabricColorTable fabricColor) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFabricColorTable.insert(fabricColor);
      // Marked successful only after the insert returns, so if it throws, endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final FabricTable fabric) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; with an id of 0 that is the id SQLite assigned.
      final long _result = __insertionAdapterOfFabricTable.insertAndReturnId(fabric);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FabricTable fabric) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updated rows are not counted or reported; when no row matches, the call ends without an
      // error.
      __updateAdapterOfFabricTable.handle(fabric);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long idFabric) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, idFabric);
    __db.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ColorMap.FabricItem> getFabric() {
    // Only three columns, read by position 0, 1 and 2 in select-list order.
    final String _sql = "SELECT id, uri, realSize FROM Fabric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ColorMap.FabricItem> _result = new ArrayList<ColorMap.FabricItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(0);
        final String _tmpUri = _cursor.isNull(1) ? null : _cursor.getString(1);
        // realSize is read as a double here, while queryFabrics reads it as a float.
        final double _tmpRealSize = _cursor.getDouble(2);
        _result.add(new ColorMap.FabricItem(_tmpId, _tmpUri, _tmpRealSize));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FabricTable> getAll() {
    final String _sql = "SELECT * FROM Fabric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryFabrics(_statement);
  }

  @Override
  public List<ColorMappingToFabricItem> getMappingByIdPattern(final String idPattern) {
    // With an inner join, pattern rows whose idFabric has no Fabric row are left out, and a fabric
    // appears once for each matching pattern row.
    final String _sql = "SELECT P.color, F.id, F.uri, F.realSize FROM CMPattern P INNER JOIN Fabric F ON P.idFabric = F.rowid WHERE P.idPattern=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (idPattern == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idPattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ColorMappingToFabricItem> _result = new ArrayList<ColorMappingToFabricItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ColorMappingToFabricItem _item = new ColorMappingToFabricItem();
        _item.hexColor = _cursor.isNull(0) ? null : _cursor.getString(0);
        _item.id = _cursor.getInt(1);
        _item.uri = _cursor.isNull(2) ? null : _cursor.getString(2);
        // A NULL realSize stays null instead of becoming 0.
        _item.realSize = _cursor.isNull(3) ? null : _cursor.getDouble(3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFabricsCount() {
    final String _sql = "SELECT COUNT(*) FROM Fabric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always returns one row, so the 0 fallback is only used when the cursor has no
      // first row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getValidCountLiveData() {
    final String _sql = "SELECT COUNT(*) FROM Fabric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables array says which changes re-run the query, and false means the query does not run
    // inside a transaction. The Callable runs once for each refresh of an active observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Fabric"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT(*) is never NULL, so the checks for an empty cursor or a null value only guard
            // the mapping.
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh, so it is released only when this Callable is
      // finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs a SELECT * on Fabric and maps every row; the statement is released afterwards.
  public List<FabricTable> queryFabrics(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks columns up by name, so the select list may be in any order; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfRealSize = CursorUtil.getColumnIndexOrThrow(_cursor, "realSize");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final List<FabricTable> _result = new ArrayList<FabricTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUri = _cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri);
        final float _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final Long _tmp = _cursor.isNull(_cursorIndexOfDatumVytvoreni) ? null : _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        final Date _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp);
        // The constructor takes no id, so it is set from the row afterwards; without that step
        // every item would keep the default id.
        final FabricTable _item = new FabricTable(_tmpUri, _tmpRealSize, _tmpUnit, _tmpName, _tmpDatumVytvoreni);
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty, so no extra type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
