/*
 * Reads and writes palette rows in the Paleta table through one RoomDatabase, and for
 * getAllWithColors attaches each palette's rows from PaletteColor. Inserts go through a
 * PaletteTableInsertionAdapter and the valid-flag update through a PaletteValidUpdateStatement,
 * both built once in the constructor over the same database and reused on every call. Each query
 * maps cursor rows to PaletteTable by column name, turning the integer valid and favorite columns
 * into booleans where any nonzero value is true. getAllWithColors runs in one transaction. It
 * first collects the distinct palette ids, then has loadColorsForPalettes fill their colour lists,
 * and only then builds its results in a second pass over the same cursor.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;
import cz.belremex.quiltcat.data.database.relations.PaletteAndColorsRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The blocking methods first call assertNotSuspendingTransaction, so a call made from inside a
 * suspending transaction fails before it touches the database.
 */
public final class PaletteDao_Impl implements PaletteDao {
  /**
   * Every query, transaction and shared statement in the class runs against this one database
   * handle.
   */
  public final RoomDatabase __db;

  public final PaletteTableInsertionAdapter __insertionAdapterOfPaletteTable;

  /**
   * The statement is acquired for each call and released in a finally block, so the prepared
   * UPDATE can be reused instead of being recompiled each time.
   */
  public final PaletteValidUpdateStatement __paletteValidUpdateStatement;

  public PaletteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaletteTable = new PaletteTableInsertionAdapter(__db);
    this.__paletteValidUpdateStatement = new PaletteValidUpdateStatement(__db);
  }

  @Override
  public void insert(final PaletteTable palette) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, for instance when the ABORT conflict rule rejects the row,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaletteTable.insert(palette);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setValidByIdProdukt(final int idProdukt, final boolean valid) {
    __db.assertNotSuspendingTransaction();
    // The bind indexes follow the placeholders of "UPDATE Paleta SET valid = ? WHERE idProdukt =
    // ?": index 1 takes the converted valid flag and index 2 takes the product id.
    final SupportSQLiteStatement _stmt = __paletteValidUpdateStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toInt(valid));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, idProdukt);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. Because the match is on idProdukt rather than on
      // idPalette, one call can flip several palettes, or none at all, in which case it returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __paletteValidUpdateStatement.release(_stmt);
    }
  }

  @Override
  public PaletteTable getPaletteById(final String id) {
    // Only the first matching row is read. With a null id the query binds NULL, and "idPalette =
    // NULL" matches no row in SQL, so the method returns null.
    final String _sql = "SELECT * FROM Paleta WHERE idPalette = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping does not depend on the column order that
      // SELECT * happens to return; a missing column throws here before any row is read.
      final int _cursorIndexOfIdPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "idPalette");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final PaletteTable _result;
      if(_cursor.moveToFirst()) {
        final String _tmpIdPalette;
        if (_cursor.isNull(_cursorIndexOfIdPalette)) {
          _tmpIdPalette = null;
        } else {
          _tmpIdPalette = _cursor.getString(_cursorIndexOfIdPalette);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        // SQLite stores the flag as an integer, so a stored 1 or 2 both give true and only 0 gives
        // false.
        _tmpValid = _tmp != 0;
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result = new PaletteTable(_tmpIdPalette,_tmpName,_tmpIdProdukt,_tmpValid,_tmpFavorite,_tmpOrder);
      } else {
        // An empty result gives null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Optional<PaletteTable> getByIdPaletteOptional(final String id) {
    // The query and mapping are the same as in getPaletteById, but a missing row comes back as
    // Optional.empty() instead of null.
    final String _sql = "SELECT * FROM Paleta WHERE idPalette = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "idPalette");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final PaletteTable _tmpResult;
      if(_cursor.moveToFirst()) {
        final String _tmpIdPalette;
        if (_cursor.isNull(_cursorIndexOfIdPalette)) {
          _tmpIdPalette = null;
        } else {
          _tmpIdPalette = _cursor.getString(_cursorIndexOfIdPalette);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _tmpResult = new PaletteTable(_tmpIdPalette,_tmpName,_tmpIdProdukt,_tmpValid,_tmpFavorite,_tmpOrder);
      } else {
        _tmpResult = null;
      }
      return Optional.ofNullable(_tmpResult);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaletteAndColorsRelation> getAllWithColors() {
    final String _sql = "SELECT * FROM Paleta ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Both the palette query and the colour lookup in loadColorsForPalettes run inside this
    // transaction, so the colour rows are read against the same snapshot as the palettes.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfIdPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "idPalette");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
        final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        // Keyed by idPalette, each value starts as an empty list that loadColorsForPalettes fills.
        // A repeated id keeps a single entry, so palettes with the same id share one list.
        final ArrayMap<String, ArrayList<PaletteColorTable>> _collectionPaletteColor = new ArrayMap<String, ArrayList<PaletteColorTable>>();
        while (_cursor.moveToNext()) {
          // Rows with a null idPalette get no entry here and later receive an empty colour list.
          if (!_cursor.isNull(_cursorIndexOfIdPalette)) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfIdPalette);
            ArrayList<PaletteColorTable> _tmpPaletteColorCollection = _collectionPaletteColor.get(_tmpKey);
            if (_tmpPaletteColorCollection == null) {
              _tmpPaletteColorCollection = new ArrayList<PaletteColorTable>();
              _collectionPaletteColor.put(_tmpKey, _tmpPaletteColorCollection);
            }
          }
        }
        // Rewinds to before the first row so the second while-moveToNext pass starts again at row
        // one.
        _cursor.moveToPosition(-1);
        // The colour lists must be filled before the second pass, which puts these same list
        // objects into the results.
        loadColorsForPalettes(_collectionPaletteColor);
        final List<PaletteAndColorsRelation> _result = new ArrayList<PaletteAndColorsRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PaletteAndColorsRelation _item;
          final PaletteTable _tmpPalette;
          // The palette is left null only when every column of the row is null; any non-null
          // column yields a PaletteTable.
          if (! (_cursor.isNull(_cursorIndexOfIdPalette) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIdProdukt) && _cursor.isNull(_cursorIndexOfValid) && _cursor.isNull(_cursorIndexOfFavorite) && _cursor.isNull(_cursorIndexOfOrder))) {
            final String _tmpIdPalette;
            if (_cursor.isNull(_cursorIndexOfIdPalette)) {
              _tmpIdPalette = null;
            } else {
              _tmpIdPalette = _cursor.getString(_cursorIndexOfIdPalette);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpIdProdukt;
            _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
            final boolean _tmpValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _tmpPalette = new PaletteTable(_tmpIdPalette,_tmpName,_tmpIdProdukt,_tmpValid,_tmpFavorite,_tmpOrder);
          } else {
            _tmpPalette = null;
          }
          ArrayList<PaletteColorTable> _tmpPaletteColorsCollection;
          if (!_cursor.isNull(_cursorIndexOfIdPalette)) {
            final String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfIdPalette);
            _tmpPaletteColorsCollection = _collectionPaletteColor.get(_tmpKey_1);
          } else {
            _tmpPaletteColorsCollection = null;
          }
          // Every result gets a non-null list, so a palette with no colour rows carries an empty
          // list rather than null.
          if (_tmpPaletteColorsCollection == null) {
            _tmpPaletteColorsCollection = new ArrayList<PaletteColorTable>();
          }
          _item = new PaletteAndColorsRelation();
          _item.paletteTable = _tmpPalette;
          _item.paletteColorTables = _tmpPaletteColorsCollection;
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PaletteTable> getAll() {
    // The column name order is a SQL keyword, hence the backticks. An empty table gives an empty
    // list, never null.
    final String _sql = "SELECT * FROM Paleta ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "idPalette");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<PaletteTable> _result = new ArrayList<PaletteTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaletteTable _item;
        final String _tmpIdPalette;
        if (_cursor.isNull(_cursorIndexOfIdPalette)) {
          _tmpIdPalette = null;
        } else {
          _tmpIdPalette = _cursor.getString(_cursorIndexOfIdPalette);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new PaletteTable(_tmpIdPalette,_tmpName,_tmpIdProdukt,_tmpValid,_tmpFavorite,_tmpOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PaletteTable>> getAllLiveData() {
    final String _sql = "SELECT * FROM Paleta ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time Paleta is reported changed and is not wrapped in a
    // transaction (the false argument). Here the query runs when the LiveData is observed, not
    // when this method is called.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Paleta"}, false, new Callable<List<PaletteTable>>() {
      @Override
      public List<PaletteTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdPalette = CursorUtil.getColumnIndexOrThrow(_cursor, "idPalette");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<PaletteTable> _result = new ArrayList<PaletteTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaletteTable _item;
            final String _tmpIdPalette;
            if (_cursor.isNull(_cursorIndexOfIdPalette)) {
              _tmpIdPalette = null;
            } else {
              _tmpIdPalette = _cursor.getString(_cursorIndexOfIdPalette);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpIdProdukt;
            _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
            final boolean _tmpValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp != 0;
            final boolean _tmpFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_1 != 0;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new PaletteTable(_tmpIdPalette,_tmpName,_tmpIdProdukt,_tmpValid,_tmpFavorite,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every rerun of call(), so it is released only when the callable
      // itself is finalized, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM Paleta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns exactly one row even for an empty table, giving 0 through getInt. The
      // else branch only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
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

  /**
   * Fills each list in _map with the PaletteColor rows whose idPalette equals that entry's key.
   * Maps larger than RoomDatabase.MAX_BIND_PARAMETER_CNT are split into chunks of at most that
   * many keys, each queried through a recursive call. With a limit of N, a map of 2N+1 keys runs
   * three queries, of N, N and 1 keys. The chunk maps hold the caller's own list objects, so rows
   * added during the recursion land in _map's lists.
   */
  public final void loadColorsForPalettes(ArrayMap<String, ArrayList<PaletteColorTable>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is built; an empty IN () list would
    // also not be valid SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<PaletteColorTable>> _tmpInnerMap = new ArrayMap<String, ArrayList<PaletteColorTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk reaches the limit it is queried and replaced by a fresh map. The remainder
        // below the limit is handled after the loop.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadColorsForPalettes(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PaletteColorTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        loadColorsForPalettes(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per key, so three palettes give "IN (?,?,?)" bound to three ids.
    _stringBuilder.append("SELECT `idPalette`,`color`,`hex`,`name`,`uri`,`order` FROM `PaletteColor` WHERE `idPalette` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, one per placeholder starting at index 1, so _argIndex ends
    // one past the key count.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the cursor has no idPalette column, rows cannot be matched to palettes, so the method
      // returns and leaves every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idPalette");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Values are read by fixed position, which follows the explicit SELECT list: 0 idPalette, 1
      // color, 2 hex, 3 name, 4 uri, 5 order.
      final int _cursorIndexOfUri = 4;
      final int _cursorIndexOfOrder = 5;
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<PaletteColorTable> _tmpRelation = _map.get(_tmpKey);
          // A row whose id is not a key of this map is skipped.
          if (_tmpRelation != null) {
            final PaletteColorTable _item_1;
            final String _tmpIdPalette;
            if (_cursor.isNull(0)) {
              _tmpIdPalette = null;
            } else {
              _tmpIdPalette = _cursor.getString(0);
            }
            final int _tmpColor;
            _tmpColor = _cursor.getInt(1);
            final String _tmpHex;
            if (_cursor.isNull(2)) {
              _tmpHex = null;
            } else {
              _tmpHex = _cursor.getString(2);
            }
            final String _tmpName;
            if (_cursor.isNull(3)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(3);
            }
            final String _tmpUri;
            if (_cursor.isNull(_cursorIndexOfUri)) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item_1 = new PaletteColorTable(_tmpIdPalette,_tmpColor,_tmpHex,_tmpName,_tmpUri,_tmpOrder);
            // Colours are appended in the order the query returns them. The order column is copied
            // into each PaletteColorTable, but the lists are not sorted by it here.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports no type converter classes to be supplied; the boolean conversions in this class call
   * DatabaseTypeConverter statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
