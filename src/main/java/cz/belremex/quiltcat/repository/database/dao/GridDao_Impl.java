/*
 * Reads and writes the Grid table through one RoomDatabase handle. The constructor prepares all
 * writes once: an insertion adapter binds a GridTable's five columns, and each
 * SharedSQLiteStatement is acquired, bound and run inside a transaction, then released in a
 * finally block so it can be reused. Each read acquires a RoomSQLiteQuery, looks up column indexes
 * by name, maps cursor rows to GridTable, and closes the cursor and releases the query afterwards.
 * The read ordered by idGrid instead returns LiveData whose rows are computed on the database's
 * query executor.
 */
package cz.belremex.quiltcat.repository.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.repository.database.entity.GridTable;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveDataInvalidationObserver;

@SuppressWarnings("ALL")
public final class GridDao_Impl implements GridDao {
  /**
   * Shared by every statement and query below; each write opens its transaction on this handle.
   */
  public final RoomDatabase __db;

  /**
   * Used only by insert; it binds one GridTable per call against the INSERT statement declared
   * inside it.
   */
  public final EntityInsertionAdapter __insertionAdapterOfGridTable;

  /**
   * Backs updateValidByIdProdukt. SharedSQLiteStatement hands out its one compiled statement when
   * that statement is free, so every acquire below is paired with a release in a finally block.
   */
  public final SharedSQLiteStatement __updateValidStatement;

  public final SharedSQLiteStatement __hideGridsStatement;

  public final SharedSQLiteStatement __setValidityStatement;

  public final SharedSQLiteStatement __deleteByIdGridStatement;

  public GridDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGridTable = new EntityInsertionAdapter<GridTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind below.
        return "INSERT OR ABORT INTO `Grid`(`idGrid`,`name`,`valid`,`idProdukt`,`jsonFile`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GridTable value) {
        // Null strings are bound as SQL NULL, because bindString rejects a null value.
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
        final Integer _tmp;
        // The nullable Boolean becomes 1 or 0, and null stays null so the column receives NULL.
        // For example, Boolean.FALSE binds 0.
        _tmp = value.valid == null ? null : (value.valid ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // idProdukt is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(4, value.idProdukt);
        if (value.jsonFile == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.jsonFile);
        }
      }
    };
    this.__updateValidStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is bound twice: at index 1 as the new value and at index 3 so rows already
        // holding it are skipped. The returned count therefore covers only rows that changed. Rows
        // whose valid is NULL never match, because comparing NULL with <> gives no result.
        final String _query = "UPDATE Grid SET valid = ? WHERE idProdukt = ? AND valid <> ?";
        return _query;
      }
    };
    this.__hideGridsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no parameters. It clears valid on every row with idProdukt above 0 and leaves rows
        // with idProdukt 0 or below untouched. As with the other updates, rows whose valid is NULL
        // are not matched.
        final String _query = "UPDATE Grid SET valid = 0 WHERE idProdukt > 0 AND valid <> 0";
        return _query;
      }
    };
    this.__setValidityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Grid SET valid = ? WHERE idProdukt = ? AND valid <> ?";
        return _query;
      }
    };
    this.__deleteByIdGridStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Grid WHERE idGrid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(GridTable grid) {
    // With ABORT conflict handling, a duplicate key makes the insert throw before
    // setTransactionSuccessful runs, so endTransaction rolls the insert back and the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGridTable.insert(grid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateValidByIdProdukt(int idProdukt, boolean valid) {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller can share it while it is bound.
    final SupportSQLiteStatement _stmt = __updateValidStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The same converted flag is bound at index 1 and at index 3.
      final int _tmp = DatabaseTypeConverter.toInt(valid);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, idProdukt);
      _argIndex = 3;
      final int _tmp_1 = DatabaseTypeConverter.toInt(valid);
      _stmt.bindLong(_argIndex, _tmp_1);
      // Counts the rows actually changed. For example, if product 5 has three grids and two
      // already hold the target value, the result is 1.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; any exception while binding
      // or executing rolls the update back.
      __db.endTransaction();
      __updateValidStatement.release(_stmt);
    }
  }

  @Override
  public int hideGrids() {
    final SupportSQLiteStatement _stmt = __hideGridsStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were switched to 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __hideGridsStatement.release(_stmt);
    }
  }

  /**
   * Runs the same UPDATE text as updateValidByIdProdukt through its own shared statement, so the
   * two calls never wait on one compiled statement.
   */
  @Override
  public int setValidity(int idProdukt, boolean valid) {
    final SupportSQLiteStatement _stmt = __setValidityStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp = DatabaseTypeConverter.toInt(valid);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, idProdukt);
      _argIndex = 3;
      final int _tmp_1 = DatabaseTypeConverter.toInt(valid);
      _stmt.bindLong(_argIndex, _tmp_1);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __setValidityStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByIdGrid(String idGrid) {
    final SupportSQLiteStatement _stmt = __deleteByIdGridStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null idGrid binds NULL, and idGrid = NULL is never true, so nothing is deleted.
      if (idGrid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idGrid);
      }
      // The affected-row count is discarded; deleting an id that does not exist is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdGridStatement.release(_stmt);
    }
  }

  @Override
  public List<GridTable> getAll() {
    final String _sql = "SELECT * FROM Grid";
    // The argument count is 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run without an explicit transaction. The finally block still closes the cursor and
    // releases the query if mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfJsonFile = _cursor.getColumnIndexOrThrow("jsonFile");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<GridTable> _result = new ArrayList<GridTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GridTable _item;
        final String _tmpIdGrid;
        _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpValid;
        final Integer _tmp;
        // valid is read as nullable: NULL gives a null Boolean and any non-zero integer gives
        // true. For example, 2 maps to true.
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp == null ? null : _tmp != 0;
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final String _tmpJsonFile;
        _tmpJsonFile = _cursor.getString(_cursorIndexOfJsonFile);
        _item = new GridTable(_tmpIdGrid,_tmpName,_tmpValid,_tmpIdProdukt,_tmpJsonFile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM Grid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns one row, and the fallback to 0 covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GridTable getValidById(String idGrid) {
    // Only rows with valid exactly 1 match. A row storing 2 or NULL yields null here, even though
    // the row mappers read 2 as true.
    final String _sql = "SELECT * FROM Grid WHERE idGrid = ? and valid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idGrid binds NULL and matches no row, so the method returns null.
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfJsonFile = _cursor.getColumnIndexOrThrow("jsonFile");
      final GridTable _result;
      // Only the first row is used. If several rows share the idGrid the rest are ignored, and no
      // match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpIdGrid;
        _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpValid;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp == null ? null : _tmp != 0;
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final String _tmpJsonFile;
        _tmpJsonFile = _cursor.getString(_cursorIndexOfJsonFile);
        _result = new GridTable(_tmpIdGrid,_tmpName,_tmpValid,_tmpIdProdukt,_tmpJsonFile);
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
  public List<GridTable> getByValid(boolean value) {
    final String _sql = "SELECT * FROM Grid WHERE valid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is passed through the converter and compared with =, so rows whose valid is NULL
    // match neither true nor false.
    final int _tmp = DatabaseTypeConverter.toInt(value);
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfJsonFile = _cursor.getColumnIndexOrThrow("jsonFile");
      final List<GridTable> _result = new ArrayList<GridTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GridTable _item;
        final String _tmpIdGrid;
        _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpValid;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_1 == null ? null : _tmp_1 != 0;
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final String _tmpJsonFile;
        _tmpJsonFile = _cursor.getString(_cursorIndexOfJsonFile);
        _item = new GridTable(_tmpIdGrid,_tmpName,_tmpValid,_tmpIdProdukt,_tmpJsonFile);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getNamesByValid(boolean value) {
    final String _sql = "SELECT name FROM Grid WHERE valid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = DatabaseTypeConverter.toInt(value);
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column; a NULL name becomes a null element in the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountByIdProdukt(int idProdukt) {
    final String _sql = "SELECT COUNT(*) FROM Grid WHERE idProdukt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Counts every grid of the product, whatever its valid value.
    _statement.bindLong(_argIndex, idProdukt);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getIdGridByName(String name) {
    final String _sql = "SELECT idGrid FROM Grid WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL and matches nothing.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // If several rows share the name, only the idGrid of the first row returned is used; no
      // match gives null.
      if(_cursor.moveToFirst()) {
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
  public LiveData<List<GridTable>> getAllLiveDataOrderByIdGrid() {
    final String _sql = "SELECT * FROM Grid ORDER BY idGrid";
    // The query object is acquired once and kept for the LiveData's lifetime, because compute
    // reruns it. The other reads release their query at once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not on the caller's thread, and the result is
    // delivered through getLiveData.
    return new ComputableLiveData<List<GridTable>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<GridTable> compute() {
        // Registered lazily so changes to the Grid table re-run this query
        if (_observer == null) {
          _observer = new LiveDataInvalidationObserver(this,"Grid");
          // addWeakObserver holds the observer only weakly, so storing it in _observer keeps it
          // alive as long as this object.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
          final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
          final int _cursorIndexOfJsonFile = _cursor.getColumnIndexOrThrow("jsonFile");
          final List<GridTable> _result = new ArrayList<GridTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GridTable _item;
            final String _tmpIdGrid;
            _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final Boolean _tmpValid;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfValid);
            }
            _tmpValid = _tmp == null ? null : _tmp != 0;
            final int _tmpIdProdukt;
            _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
            final String _tmpJsonFile;
            _tmpJsonFile = _cursor.getString(_cursorIndexOfJsonFile);
            _item = new GridTable(_tmpIdGrid,_tmpName,_tmpValid,_tmpIdProdukt,_tmpJsonFile);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next compute.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The shared query is returned only when this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public GridTable getByIdGrid(String idGrid) {
    // Unlike getValidById, this lookup ignores valid and returns the row whatever its flag.
    final String _sql = "SELECT * FROM Grid WHERE idGrid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfJsonFile = _cursor.getColumnIndexOrThrow("jsonFile");
      final GridTable _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIdGrid;
        _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Boolean _tmpValid;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp == null ? null : _tmp != 0;
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final String _tmpJsonFile;
        _tmpJsonFile = _cursor.getString(_cursorIndexOfJsonFile);
        _result = new GridTable(_tmpIdGrid,_tmpName,_tmpValid,_tmpIdProdukt,_tmpJsonFile);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
