/*
 * Room implementation of GridDao. Writes go either through an insertion adapter or through four
 * SharedSQLiteStatement fields that the constructor builds once and every call reuses. Reads
 * acquire a pooled RoomSQLiteQuery, run it with DBUtil.query, and turn rows into GridTable objects
 * through readGrids, which every row-returning query shares. Counts go through queryInt. The
 * LiveData query is re-run by the invalidation tracker whenever Grid changes. Every blocking call
 * first asserts that it is not inside a suspending transaction.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.GridTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GridDao over the Grid table. Each write runs in its own transaction, and
 * each shared statement is acquired before use and released in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GridDao_Impl implements GridDao {
  // Database that every statement is compiled against and whose transactions wrap each write.
  public final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement used by insertOrIgnore.
  public final EntityInsertionAdapter<GridTable> __insertionAdapterOfGridTable;

  // Each shared statement is handed out by acquire and must go back through release, which the
  // methods do in finally even when execution throws.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfSetValidByIdProdukt;

  public final SharedSQLiteStatement __preparedStmtOfHideGrids;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByIdGrid;

  public GridDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGridTable = new EntityInsertionAdapter<GridTable>(__db) {
      @Override
      public String createQuery() {
        // A grid whose idGrid is already stored is skipped without an error.
        return "INSERT OR IGNORE INTO `Grid` (`idGrid`,`name`,`valid`,`idProdukt`,`jsonFile`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GridTable value) {
        // Bind positions 1 to 5 follow the column order of the INSERT, and a null string becomes
        // SQL NULL.
        if (value.idGrid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idGrid);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // valid is a Boolean: null stays NULL, true is stored as 1 and false as 0.
        final Integer _tmp = value.valid == null ? null : (value.valid ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // idProdukt is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(4, value.idProdukt);
        if (value.jsonFile == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.jsonFile);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Grid";
      }
    };
    // setValidByIdProdukt and updateValidByIdProdukt run the same SQL and share this statement.
    this.__preparedStmtOfSetValidByIdProdukt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The valid <> ? filter skips rows that already hold the flag, so the count returned
        // covers only rows that really changed. For example, with three grids of product 5, one of
        // them already valid, setting valid to true returns 2.
        return "UPDATE Grid SET valid = ? WHERE idProdukt = ? AND valid <> ?";
      }
    };
    this.__preparedStmtOfHideGrids = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears valid on every grid with a positive idProdukt that is not already 0, and returns
        // how many changed. Grids with idProdukt 0 or below keep their flag.
        return "UPDATE Grid SET valid = 0 WHERE idProdukt > 0 AND valid <> 0";
      }
    };
    this.__preparedStmtOfDeleteByIdGrid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Grid WHERE idGrid = ?";
      }
    };
  }

  @Override
  public void insertOrIgnore(final GridTable gridTable) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction: it commits only if setTransactionSuccessful is
    // reached, and a throwing insert is rolled back by endTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGridTable.insert(gridTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int setValidByIdProdukt(final int idProdukt, final boolean valid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetValidByIdProdukt.acquire();
    // The flag is bound twice, at positions 1 and 3, because the SQL uses it in SET and in WHERE.
    _stmt.bindLong(1, DatabaseTypeConverter.toInt(valid));
    _stmt.bindLong(2, idProdukt);
    _stmt.bindLong(3, DatabaseTypeConverter.toInt(valid));
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the UPDATE changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetValidByIdProdukt.release(_stmt);
    }
  }

  @Override
  public int hideGrids() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfHideGrids.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfHideGrids.release(_stmt);
    }
  }

  @Override
  public int updateValidByIdProdukt(final int idProdukt, final boolean value) {
    // Returns the same changed-row count as setValidByIdProdukt.
    return setValidByIdProdukt(idProdukt, value);
  }

  @Override
  public void deleteByIdGrid(final String idGrid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdGrid.acquire();
    // A null id binds NULL, and idGrid = NULL matches no row in SQL, so a null id deletes nothing.
    if (idGrid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, idGrid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdGrid.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Grid", 0);
    // queryInt gives 0 if the cursor has no row.
    return queryInt(_statement);
  }

  @Override
  public int getCountByIdProdukt(final int idProdukt) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Grid WHERE idProdukt = ?", 1);
    _statement.bindLong(1, idProdukt);
    return queryInt(_statement);
  }

  @Override
  public List<GridTable> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Grid ORDER BY idGrid", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readGrids(_cursor);
    } finally {
      _cursor.close();
      // The pooled query goes back to Room's pool only after its cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GridTable>> getAllLiveDataOrderByIdGrid() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Grid ORDER BY idGrid", 0);
    // The query is re-run each time the tracker reports a change to Grid, so the statement stays
    // bound across runs and is released only in finalize, not after each call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Grid"}, false, new Callable<List<GridTable>>() {
      @Override
      public List<GridTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readGrids(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public String getIdGridByName(final String jmenoGridu) {
    // Only the first matching row is read. A null name binds NULL and matches nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT idGrid FROM Grid WHERE name = ?", 1);
    if (jmenoGridu == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, jmenoGridu);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no grid has this name and when the matched idGrid is NULL.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GridTable getByIdGrid(final String idGrid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Grid WHERE idGrid = ?", 1);
    return queryFirstGrid(_statement, idGrid);
  }

  @Override
  public GridTable getValidById(final String idGrid) {
    // valid = 1 leaves out rows storing any other value, even though readGrids would map any
    // nonzero value to true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Grid WHERE idGrid = ? and valid = 1", 1);
    return queryFirstGrid(_statement, idGrid);
  }

  @Override
  public List<String> getNamesByValid(final boolean value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM Grid WHERE valid = ?", 1);
    // The flag goes through DatabaseTypeConverter.toInt, the same conversion the valid updates
    // bind.
    _statement.bindLong(1, DatabaseTypeConverter.toInt(value));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is taken from the cursor's row count, and NULL names are kept as null entries.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GridTable> getByValid(final boolean value) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Grid WHERE valid = ?", 1);
    _statement.bindLong(1, DatabaseTypeConverter.toInt(value));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readGrids(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the one id argument and maps the first row, or returns null when none matches.
  public GridTable queryFirstGrid(final RoomSQLiteQuery _statement, final String idGrid) {
    if (idGrid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idGrid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GridTable> _list = readGrids(_cursor);
      // Only the first row is used, even if more rows match.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Releases the statement it is given, so a caller must not reuse that statement afterwards.
  public int queryInt(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<GridTable> readGrids(final Cursor _cursor) {
    // Columns are looked up by name once per cursor. getColumnIndexOrThrow throws if one is
    // missing, so any query passed in must select all five columns, as SELECT * does.
    final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
    final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
    final int _cursorIndexOfJsonFile = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFile");
    final List<GridTable> _result = new ArrayList<GridTable>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpIdGrid = _cursor.isNull(_cursorIndexOfIdGrid) ? null : _cursor.getString(_cursorIndexOfIdGrid);
      final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      // Any nonzero stored value reads as true.
      final boolean _tmpValid = _cursor.getInt(_cursorIndexOfValid) != 0;
      final int _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
      final String _tmpJsonFile = _cursor.isNull(_cursorIndexOfJsonFile) ? null : _cursor.getString(_cursorIndexOfJsonFile);
      // Constructor arguments follow the order idGrid, name, valid, idProdukt, jsonFile.
      _result.add(new GridTable(_tmpIdGrid, _tmpName, _tmpValid, _tmpIdProdukt, _tmpJsonFile));
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // This implementation needs no type converters supplied by Room.
    return Collections.emptyList();
  }
}
