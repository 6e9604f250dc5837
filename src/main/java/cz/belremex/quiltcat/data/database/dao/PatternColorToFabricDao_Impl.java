/*
 * Reads and writes rows of the PatternColorToFabric table, each holding a colour variation id, an
 * optional hex colour string and a fabric id. The constructor builds the insert adapter and the
 * shared delete statement once, and both are kept for the object's life. Each write runs in its
 * own transaction. The read maps cursor rows to entities sorted by fabric id.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatternColorToFabricDao_Impl implements PatternColorToFabricDao {
  // Every query, statement and transaction uses this one instance, and both helpers are given it
  // too.
  public final RoomDatabase __db;

  public final PatternColorToFabricInsertAdapter __insertAdapterOfPatternColorToFabricTable;

  public final PatternColorToFabricDeleteStatement __deleteStatement;

  public PatternColorToFabricDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPatternColorToFabricTable = new PatternColorToFabricInsertAdapter(__db);
    this.__deleteStatement = new PatternColorToFabricDeleteStatement(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the row id reported by the adapter. If the insert throws, the transaction is never
  // marked successful, so endTransaction rolls it back.
  @Override
  public long insert(PatternColorToFabricTable item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertAdapterOfPatternColorToFabricTable.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of deleted rows. A null id binds SQL NULL, and "= NULL" matches no row, so
  // the result is 0. The statement is released in finally, so it returns for reuse even when the
  // delete throws.
  @Override
  public int deleteByColorVariation(final Long idPatternColorVariation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    if (idPatternColorVariation == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, idPatternColorVariation);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteStatement.release(_stmt);
    }
  }

  // No match gives an empty list, not null. Column positions are looked up by name once before the
  // loop, and a missing column throws. The cursor and the pooled query are released in finally.
  @Override
  public List<PatternColorToFabricTable> getByColorVariation(final long idPatternColorVariation) {
    final String _sql = "SELECT * FROM PatternColorToFabric P WHERE P.id_pattern_color_variation= ? ORDER BY P.id_fabric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPatternColorVariation);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPatternColorVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "id_pattern_color_variation");
      final int _cursorIndexOfHexColor = CursorUtil.getColumnIndexOrThrow(_cursor, "hexColor");
      final int _cursorIndexOfIdFabric = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fabric");
      final List<PatternColorToFabricTable> _result = new ArrayList<PatternColorToFabricTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatternColorToFabricTable _item;
        final long _tmpIdPatternColorVariation;
        _tmpIdPatternColorVariation = _cursor.getLong(_cursorIndexOfIdPatternColorVariation);
        final String _tmpHexColor;
        // hexColor may be NULL, so it is checked before reading; both id columns are read as
        // primitive longs.
        if (_cursor.isNull(_cursorIndexOfHexColor)) {
          _tmpHexColor = null;
        } else {
          _tmpHexColor = _cursor.getString(_cursorIndexOfHexColor);
        }
        final long _tmpIdFabric;
        _tmpIdFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        _item = new PatternColorToFabricTable(_tmpIdPatternColorVariation,_tmpHexColor,_tmpIdFabric);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
