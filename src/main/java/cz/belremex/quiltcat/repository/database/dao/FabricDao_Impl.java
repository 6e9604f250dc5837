/*
 * Implements FabricDao over a Room database for the Fabric, FabricColor and CMPattern tables, and
 * also reads the ColorMapping table in one query. Writes use insertion, update and delete
 * statements prepared once in the constructor. Each write runs inside its own transaction, so an
 * exception before setTransactionSuccessful rolls back just that call. Reads acquire a pooled
 * RoomSQLiteQuery and map cursor rows into FabricTable, FabricColorTable, ColorMap.FabricItem or
 * ColorMappingToFabricItem objects, then close the cursor before releasing the query. Dates pass
 * through DatabaseTypeConverter as nullable longs, and CMPattern rows point at fabrics through
 * idFabric, matched against Fabric's rowid.
 */
package cz.belremex.quiltcat.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.pojo.ColorMappingToFabricItem;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.repository.database.entity.ColorMappingPatternTable;
import cz.belremex.quiltcat.repository.database.entity.FabricColorTable;
import cz.belremex.quiltcat.repository.database.entity.FabricTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FabricDao_Impl implements FabricDao {
  /**
   * Shared by every adapter, statement and query below; each write method begins and ends its own
   * transaction on it.
   */
  public final RoomDatabase database;

  /**
   * Writes a whole FabricTable row; insert(FabricTable) uses it to obtain the new row id.
   */
  public final EntityInsertionAdapter<FabricTable> fabricInsertAdapter;

  public final EntityInsertionAdapter<FabricColorTable> fabricColorInsertAdapter;

  public final EntityInsertionAdapter<ColorMappingPatternTable> colorMappingInsertAdapter;

  /**
   * Rewrites every Fabric column of the row whose id equals the entity's own id.
   */
  public final EntityDeletionOrUpdateAdapter<FabricTable> fabricUpdateAdapter;

  /**
   * Compiled once and reused through acquire and release; binds a Fabric rowid.
   */
  public final SharedSQLiteStatement deleteFabricStatement;

  public final SharedSQLiteStatement deleteColorMappingStatement;

  public FabricDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.fabricInsertAdapter = new EntityInsertionAdapter<FabricTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid; any other id
        // is stored as given. OR ABORT makes a duplicate id fail with a constraint exception
        // instead of replacing the row. Example: a new FabricTable with id 0 gets a fresh rowid,
        // which insert(FabricTable) returns.
        return "INSERT OR ABORT INTO `Fabric`(`id`,`uri`,`realSize`,`unit`,`name`,`datumVytvoreni`,`clickUrl`,`kampan`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FabricTable value) {
        // Parameter positions 1 to 8 must follow the column order in createQuery; changing one
        // side without the other stores values in the wrong columns.
        stmt.bindLong(1, value.id);
        if (value.uri == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uri);
        }
        stmt.bindDouble(3, value.realSize);
        if (value.unit == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unit);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        final Long _tmp;
        // The Date becomes a Long through DatabaseTypeConverter, and a null result is bound as SQL
        // NULL because bindLong takes only a primitive long.
        _tmp = DatabaseTypeConverter.fromDate(value.datumVytvoreni);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.clickUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.clickUrl);
        }
        if (value.kampan == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.kampan);
        }
      }
    };
    this.fabricColorInsertAdapter = new EntityInsertionAdapter<FabricColorTable>(__db) {
      @Override
      public String createQuery() {
        // Both columns are primitives, so nothing is null-checked; a constraint conflict aborts
        // the statement and throws.
        return "INSERT OR ABORT INTO `FabricColor`(`idFabric`,`color`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FabricColorTable value) {
        stmt.bindLong(1, value.idFabric);
        stmt.bindLong(2, value.color);
      }
    };
    this.colorMappingInsertAdapter = new EntityInsertionAdapter<ColorMappingPatternTable>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a constraint, so inserting an existing mapping
        // again does not throw; that row's entry in the array returned by insertColorMapping is
        // -1.
        return "INSERT OR IGNORE INTO `CMPattern`(`idPattern`,`color`,`idFabric`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorMappingPatternTable value) {
        if (value.idPattern == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idPattern);
        }
        if (value.color == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.color);
        }
        // This idFabric is later joined against Fabric.rowid in getMappingByIdPattern and counted
        // in getFabricMappingCount.
        stmt.bindLong(3, value.idFabric);
      }
    };
    this.fabricUpdateAdapter = new EntityDeletionOrUpdateAdapter<FabricTable>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, as the new value at position 1 and as the WHERE key at position 9,
        // and both are bound from value.id, so an update never moves a row to another id.
        return "UPDATE OR ABORT `Fabric` SET `id` = ?,`uri` = ?,`realSize` = ?,`unit` = ?,`name` = ?,`datumVytvoreni` = ?,`clickUrl` = ?,`kampan` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FabricTable value) {
        stmt.bindLong(1, value.id);
        if (value.uri == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.uri);
        }
        stmt.bindDouble(3, value.realSize);
        if (value.unit == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.unit);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        final Long _tmp;
        _tmp = DatabaseTypeConverter.fromDate(value.datumVytvoreni);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.clickUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.clickUrl);
        }
        if (value.kampan == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.kampan);
        }
        // Position 9 is the WHERE key; the statement has nine placeholders even though the table
        // has eight columns.
        stmt.bindLong(9, value.id);
      }
    };
    this.deleteFabricStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by rowid, the value insert(FabricTable) returns.
        final String _query = "DELETE FROM Fabric WHERE rowid=?";
        return _query;
      }
    };
    this.deleteColorMappingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL idPattern matches nothing, because = is never true against NULL in SQL.
        final String _query = "DELETE FROM CMPattern WHERE idPattern=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(FabricTable fabric) {
    // With the single insert in a transaction, an exception skips setTransactionSuccessful and
    // endTransaction rolls the insert back.
    database.beginTransaction();
    try {
      // Returns the new row's rowid; a conflict throws rather than returning a value.
      long _result = fabricInsertAdapter.insertAndReturnId(fabric);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(FabricColorTable fabricColor) {
    database.beginTransaction();
    try {
      fabricColorInsertAdapter.insert(fabricColor);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long[] insertColorMapping(List<ColorMappingPatternTable> colorMappings) {
    database.beginTransaction();
    try {
      // Returns one id per input row in list order, and all rows are inserted or ignored within
      // the same transaction; an empty list yields an empty array.
      long[] _result = colorMappingInsertAdapter.insertAndReturnIdsArray(colorMappings);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(FabricTable fabric) {
    database.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so updating a fabric whose id is absent
      // changes nothing and reports nothing.
      fabricUpdateAdapter.handle(fabric);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(long rowid) {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when executing throws.
    final SupportSQLiteStatement _stmt = deleteFabricStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, rowid);
      // A missing rowid affects zero rows and raises no error; CMPattern mappings that name this
      // fabric are left as they are.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteFabricStatement.release(_stmt);
    }
  }

  @Override
  public int deleteColorMappingByIdPattern(String idPattern) {
    final SupportSQLiteStatement _stmt = deleteColorMappingStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      if (idPattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idPattern);
      }
      // Returns how many CMPattern rows were removed, 0 for an unknown or null idPattern.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteColorMappingStatement.release(_stmt);
    }
  }

  @Override
  public FabricTable readFabricById(long rowid) {
    final String _sql = "SELECT * FROM Fabric WHERE rowid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; a column missing from
      // the result throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfRealSize = _cursor.getColumnIndexOrThrow("realSize");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfClickUrl = _cursor.getColumnIndexOrThrow("clickUrl");
      final int _cursorIndexOfKampan = _cursor.getColumnIndexOrThrow("kampan");
      final FabricTable _result;
      // Only the first row is read; when no row matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final float _tmpRealSize;
        _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // The constructor takes uri, name, realSize and unit in that order, which differs from the
        // column order; the remaining fields are assigned after it.
        _result = new FabricTable(_tmpUri,_tmpName,_tmpRealSize,_tmpUnit);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp;
        // NULL is checked first because getLong cannot report a NULL column as a null Long.
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _result.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp);
        _result.clickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        _result.kampan = _cursor.getString(_cursorIndexOfKampan);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether mapping succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FabricColorTable> readFabricColorByIdFabric(long idFabric) {
    final String _sql = "SELECT * FROM FabricColor WHERE idFabric=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idFabric);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfIdFabric = _cursor.getColumnIndexOrThrow("idFabric");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      // getCount sizes the list up front; a fabric with no colors gives an empty list, not null.
      final List<FabricColorTable> _result = new ArrayList<FabricColorTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FabricColorTable _item;
        _item = new FabricColorTable();
        _item.idFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        // The color is an integer here, while CMPattern stores color as a string.
        _item.color = _cursor.getInt(_cursorIndexOfColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FabricTable> readFabricColorByUriString(String uri) {
    // Returns full Fabric rows, possibly several, whose uri equals the argument; a null uri binds
    // NULL and matches no row.
    final String _sql = "SELECT * FROM Fabric WHERE uri=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uri);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfRealSize = _cursor.getColumnIndexOrThrow("realSize");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfClickUrl = _cursor.getColumnIndexOrThrow("clickUrl");
      final int _cursorIndexOfKampan = _cursor.getColumnIndexOrThrow("kampan");
      final List<FabricTable> _result = new ArrayList<FabricTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FabricTable _item;
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final float _tmpRealSize;
        _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // Rows are mapped the same way as in readFabricById, one FabricTable per row.
        _item = new FabricTable(_tmpUri,_tmpName,_tmpRealSize,_tmpUnit);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _item.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp);
        _item.clickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        _item.kampan = _cursor.getString(_cursorIndexOfKampan);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FabricTable> getAll() {
    // The query takes no parameters, so it is acquired with zero arguments; an empty table gives
    // an empty list.
    final String _sql = "SELECT * FROM Fabric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfRealSize = _cursor.getColumnIndexOrThrow("realSize");
      final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("unit");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfClickUrl = _cursor.getColumnIndexOrThrow("clickUrl");
      final int _cursorIndexOfKampan = _cursor.getColumnIndexOrThrow("kampan");
      final List<FabricTable> _result = new ArrayList<FabricTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FabricTable _item;
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final float _tmpRealSize;
        _tmpRealSize = _cursor.getFloat(_cursorIndexOfRealSize);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new FabricTable(_tmpUri,_tmpName,_tmpRealSize,_tmpUnit);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _item.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp);
        _item.clickUrl = _cursor.getString(_cursorIndexOfClickUrl);
        _item.kampan = _cursor.getString(_cursorIndexOfKampan);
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
    final Cursor _cursor = database.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) yields exactly one row, holding 0 for an empty table, so the else branch covers
        // only a cursor without rows.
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
  public long getFabricMappingCount(long rowid) {
    // Counts the CMPattern mappings whose idFabric equals the given rowid; 0 when there are none.
    final String _sql = "SELECT COUNT(*) FROM CMPattern WHERE idFabric=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowid);
    final Cursor _cursor = database.query(_statement);
    try {
      final long _result;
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

  @Override
  public List<ColorMap.FabricItem> getFabric() {
    // Only three columns are selected, so the lookups below may name only these.
    final String _sql = "SELECT id, uri, realSize FROM Fabric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfRealSize = _cursor.getColumnIndexOrThrow("realSize");
      final List<ColorMap.FabricItem> _result = new ArrayList<ColorMap.FabricItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorMap.FabricItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final double _tmpReal_size;
        // Here realSize is read with getDouble, whereas the FabricTable readers use getFloat.
        _tmpReal_size = _cursor.getDouble(_cursorIndexOfRealSize);
        _item = new ColorMap.FabricItem(_tmpId,_tmpUri,_tmpReal_size);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getImportUriFromColorMapping() {
    // Returns ColorMapping image values that have no Fabric row with the same uri. Under SQL NOT
    // IN rules, a single NULL uri in Fabric makes the test unknown for every row, and the result
    // is then empty. A NULL image is never returned either.
    final String _sql = "SELECT image FROM ColorMapping C WHERE C.image NOT IN (SELECT F.uri FROM Fabric F)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, so no lookup by name is needed.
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
  public List<ColorMappingToFabricItem> getMappingByIdPattern(String idPattern) {
    // The inner join matches CMPattern.idFabric to Fabric's rowid, so a mapping whose fabric has
    // been deleted is dropped, not returned with empty fabric fields.
    final String _sql = "SELECT P.color, F.id, F.uri, F.realSize FROM CMPattern P INNER JOIN Fabric F ON P.idFabric = F.rowid WHERE P.idPattern=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUri = _cursor.getColumnIndexOrThrow("uri");
      final int _cursorIndexOfRealSize = _cursor.getColumnIndexOrThrow("realSize");
      final List<ColorMappingToFabricItem> _result = new ArrayList<ColorMappingToFabricItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ColorMappingToFabricItem _item;
        _item = new ColorMappingToFabricItem();
        _item.hexColor = _cursor.getString(_cursorIndexOfColor);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.uri = _cursor.getString(_cursorIndexOfUri);
        // realSize is a nullable Double, so a NULL column becomes null instead of 0.0.
        if (_cursor.isNull(_cursorIndexOfRealSize)) {
          _item.realSize = null;
        } else {
          _item.realSize = _cursor.getDouble(_cursorIndexOfRealSize);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
