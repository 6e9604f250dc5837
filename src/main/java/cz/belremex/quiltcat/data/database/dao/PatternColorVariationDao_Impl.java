/*
 * Runs the colour-variation reads and writes against the PatternColorVariation table. Each read
 * binds one argument into a pooled query and finds the id_pattern_color_variation, idPattern and
 * favorite columns by name. It builds each entity from idPattern, then sets the id and favourite
 * flag through setters. One-shot reads and writes run on the calling thread, while the LiveData
 * read hands its query to Room's invalidation tracker to rerun on table changes. Writes use
 * helpers created once in the constructor, each inside its own transaction.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatternColorVariationDao_Impl implements PatternColorVariationDao {
  // Shared by all methods and passed to every helper, so all work goes to the same database.
  public final RoomDatabase __db;

  // Used only by insert; holds the INSERT OR REPLACE statement.
  public final PatternColorVariationInsertAdapter __insertAdapterOfPatternColorVariationTable;

  // Used only by delete(PatternColorVariationTable), matching rows by id.
  public final PatternColorVariationDeleteAdapter __deleteAdapterOfPatternColorVariationTable;

  // Used only by delete(Long); acquired and released around each call.
  public final PatternColorVariationDeleteByIdStatement __deleteByIdStatement;

  public PatternColorVariationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPatternColorVariationTable = new PatternColorVariationInsertAdapter(__db);
    this.__deleteAdapterOfPatternColorVariationTable = new PatternColorVariationDeleteAdapter(__db);
    this.__deleteByIdStatement = new PatternColorVariationDeleteByIdStatement(__db);
  }

  // Lists no converter classes; the favourite flag is converted by a static DatabaseTypeConverter
  // call in the insert adapter and by an int comparison when reading.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The query is bound once here, and each rerun of the returned LiveData reuses the same bound
  // statement. So it is not released after a run, only in finalize. The tracker watches only
  // PatternColorVariation, so changes to other tables trigger no reload. A null idPattern binds
  // NULL and yields an empty list.
  @Override
  public LiveData<List<PatternColorVariationTable>> getByIdPatternLiveData(final String idPattern) {
    final String _sql = "SELECT  *  FROM PatternColorVariation WHERE idPattern = ? ORDER BY id_pattern_color_variation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"PatternColorVariation"}, false, new Callable<List<PatternColorVariationTable>>() {
      // Runs when the LiveData becomes active and again after each change to the table; every run
      // opens and closes its own cursor.
      @Override
      public List<PatternColorVariationTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdPatternColorVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_pattern_color_variation");
          final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<PatternColorVariationTable> _result = new ArrayList<PatternColorVariationTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PatternColorVariationTable _item;
            final String _tmpIdPattern;
            if (_cursor.isNull(_cursorIndexOfIdPattern)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
            }
            // The entity is built from idPattern alone; the id and favourite flag are applied
            // afterwards through setters.
            _item = new PatternColorVariationTable(_tmpIdPattern);
            final Long _tmpIdPatternColorVariation;
            // NULL is checked first, so a missing id reaches the entity as null in the nullable
            // Long.
            if (_cursor.isNull(_cursorIndexOfIdPatternColorVariation)) {
              _tmpIdPatternColorVariation = null;
            } else {
              _tmpIdPatternColorVariation = _cursor.getLong(_cursorIndexOfIdPatternColorVariation);
            }
            _item.setIdPatternColorVariation(_tmpIdPatternColorVariation);
            final boolean _tmpFavorite;
            final int _tmp;
            // favorite is stored as an integer; any non-zero value reads as true, so 1 gives true
            // and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp != 0;
            _item.setFavorite(_tmpFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when this callable is garbage collected, because every
      // rerun needs the bound statement.
      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty Optional when no row has the id, including for a null variationId. Only the
  // first cursor row is read. Unlike the LiveData query, the statement is released in finally
  // right after this single use.
  @Override
  public Optional<PatternColorVariationTable> get(final Long variationId) {
    final String _sql = "SELECT * FROM PatternColorVariation WHERE id_pattern_color_variation= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (variationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, variationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPatternColorVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_pattern_color_variation");
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      PatternColorVariationTable _result = null;
      if(_cursor.moveToFirst()) {
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _result = new PatternColorVariationTable(_tmpIdPattern);
        final Long _tmpIdPatternColorVariation;
        if (_cursor.isNull(_cursorIndexOfIdPatternColorVariation)) {
          _tmpIdPatternColorVariation = null;
        } else {
          _tmpIdPatternColorVariation = _cursor.getLong(_cursorIndexOfIdPatternColorVariation);
        }
        _result.setIdPatternColorVariation(_tmpIdPatternColorVariation);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
      }
      return Optional.ofNullable(_result);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps rows like the LiveData query but runs once on the calling thread. The SQL has no ORDER
  // BY, so the list order is whatever SQLite returns. No match gives an empty list.
  @Override
  public List<PatternColorVariationTable> getByIdPattern(final String idPattern) {
    final String _sql = "SELECT * FROM PatternColorVariation WHERE idPattern= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPatternColorVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_pattern_color_variation");
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final List<PatternColorVariationTable> _result = new ArrayList<PatternColorVariationTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatternColorVariationTable _item;
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _item = new PatternColorVariationTable(_tmpIdPattern);
        final Long _tmpIdPatternColorVariation;
        if (_cursor.isNull(_cursorIndexOfIdPatternColorVariation)) {
          _tmpIdPatternColorVariation = null;
        } else {
          _tmpIdPatternColorVariation = _cursor.getLong(_cursorIndexOfIdPatternColorVariation);
        }
        _item.setIdPatternColorVariation(_tmpIdPatternColorVariation);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // ORDER BY id plus LIMIT 1 picks the variation with the smallest id; for example, ids 7, 3 and 9
  // yield the one with id 3. No row, or a null patternId, gives an empty Optional.
  @Override
  public Optional<PatternColorVariationTable> getFirstVariationOptional(final String patternId) {
    final String _sql = "SELECT * FROM PatternColorVariation V WHERE V.idPattern = ? ORDER BY V.id_pattern_color_variation LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patternId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patternId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPatternColorVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_pattern_color_variation");
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      PatternColorVariationTable _result = null;
      if(_cursor.moveToFirst()) {
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _result = new PatternColorVariationTable(_tmpIdPattern);
        final Long _tmpIdPatternColorVariation;
        if (_cursor.isNull(_cursorIndexOfIdPatternColorVariation)) {
          _tmpIdPatternColorVariation = null;
        } else {
          _tmpIdPatternColorVariation = _cursor.getLong(_cursorIndexOfIdPatternColorVariation);
        }
        _result.setIdPatternColorVariation(_tmpIdPatternColorVariation);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
      }
      return Optional.ofNullable(_result);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row id from the adapter's INSERT OR REPLACE. If the insert throws, the transaction
  // stays unmarked and endTransaction rolls it back.
  @Override
  public long insert(PatternColorVariationTable variationTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertAdapterOfPatternColorVariationTable.insertAndReturnId(variationTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Matches on the entity's id only, and other fields are ignored. The row count from handle is
  // discarded, so a missing row is a no-op.
  @Override
  public void delete(PatternColorVariationTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deleteAdapterOfPatternColorVariationTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the id directly into the shared statement; a null id deletes nothing. The statement is
  // released in finally after the transaction ends, so it returns for reuse even on failure.
  @Override
  public void delete(final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }
}
