/*
 * Implements QuiltDao on a RoomDatabase by turning each call into SQL on the Quilt table. Writes
 * go through three helpers built once in the constructor: an insertion adapter, an update adapter
 * and a shared delete statement. Each write runs in a transaction that commits only when the
 * statement returns without throwing. Reads acquire a pooled RoomSQLiteQuery, copy the cursor into
 * plain objects, and release the cursor and the query in a finally block. getValidCountLiveData
 * instead hands its query to the invalidation tracker, which re-runs it whenever the Quilt table
 * changes.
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

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;
import cz.belremex.quiltcat.data.database.pojo.QuiltListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuiltDao_Impl implements QuiltDao {
    // Every statement runs on this database, and the three helpers below are built on it too, so
    // their writes join the transactions opened here.
    public final RoomDatabase __db;

    public final QuiltInsertAdapter insertAdapter;

    public final QuiltUpdateAdapter updateAdapter;

    public final QuiltDeleteStatement deleteStatement;

    // Each helper is built once so its compiled statement can be reused across calls instead of
    // being re-created per call.
    public QuiltDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new QuiltInsertAdapter(__db);
        this.updateAdapter = new QuiltUpdateAdapter(__db);
        this.deleteStatement = new QuiltDeleteStatement(__db);
    }

    // Inserts one row and returns the row id from insertAndReturnId; it behaves the same as
    // insert. The insert uses OR ABORT, so a key clash throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back.
    @Override
    public long add(final QuiltTable qt) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = this.insertAdapter.insertAndReturnId(qt);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns every quilt's id and name, sorted by name; an empty table gives an empty list, never
    // null. Columns are read by position, so indexes 0 and 1 must stay in the same order as the
    // SELECT list.
    @Override
    public List<QuiltListItem> all() {
        final String _sql = "SELECT idQuilt, name FROM Quilt ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<QuiltListItem> _result = new ArrayList<QuiltListItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final QuiltListItem _item;
                _item = new QuiltListItem();
                if (_cursor.isNull(0)) {
                    _item.idQuilt = null;
                } else {
                    _item.idQuilt = _cursor.getString(0);
                }
                if (_cursor.isNull(1)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(1);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Deletes the row with the given id; an id that matches no row is not an error and leaves the
    // table unchanged. A null id binds NULL, and because idQuilt = NULL is never true in SQL,
    // nothing is deleted.
    @Override
    public void delete(final String idQuilt) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        if (idQuilt == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, idQuilt);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returns the shared statement so the next delete can reuse it; this runs after
            // endTransaction, so a failed delete still releases it.
            deleteStatement.release(_stmt);
        }
    }

    // Loads the full row for one id, or returns null when no row matches.
    @Override
    public QuiltTable getById(final String idQuilt) {
        final String _sql = "SELECT * FROM Quilt WHERE idQuilt = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (idQuilt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idQuilt);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * fixes no order; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfIdQuilt = CursorUtil.getColumnIndexOrThrow(_cursor, "idQuilt");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "datum_vytvoreni");
            final int _cursorIndexOfDateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "datum_zmeny");
            final QuiltTable _result;
            // Only the first row is read, and any further rows are ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpIdQuilt;
                if (_cursor.isNull(_cursorIndexOfIdQuilt)) {
                    _tmpIdQuilt = null;
                } else {
                    _tmpIdQuilt = _cursor.getString(_cursorIndexOfIdQuilt);
                }
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // The constructor takes id, name and json in that order, which differs from the
                // order in which the columns were read.
                _result = new QuiltTable(_tmpIdQuilt,_tmpName,_tmpJson);
                // Dates are stored as nullable longs; a NULL column passes null into toDate rather
                // than 0.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
                }
                _result.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDateChanged)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfDateChanged);
                }
                _result.datumZmeny = DatabaseTypeConverter.toDate(_tmp_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // COUNT(*) yields exactly one row, so the 0 fallback covers only a cursor that returns none.
    @Override
    public int getQuiltsCount() {
        final String _sql = "SELECT COUNT(*) FROM Quilt";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

    // Returns a LiveData that re-runs the count whenever the invalidation tracker reports a write
    // to the Quilt table while the LiveData is active.
    @Override
    public LiveData<Integer> getValidCountLiveData() {
        final String _sql = "SELECT COUNT(*) FROM Quilt";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells the tracker which writes invalidate the result, and false
        // means each re-run is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Quilt"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Every re-run shares the same pooled query, so it is released only when this callable
            // is finalized, not after each query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Takes the same path as add: one insert in its own transaction that returns the new row id,
    // while a constraint clash aborts and rolls back.
    @Override
    public long insert(final QuiltTable qt) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = this.insertAdapter.insertAndReturnId(qt);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the row whose idQuilt equals the given quilt's id with all of its current fields.
    // When no row has that id, nothing changes and no error is raised.
    @Override
    public void update(final QuiltTable quilt) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            updateAdapter.handle(quilt);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // This DAO needs no extra type converter classes, so an empty list is returned.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
