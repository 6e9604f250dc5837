/*
 * Implements BrandDao by working directly with cursors on the given RoomDatabase. Each query takes
 * a pooled RoomSQLiteQuery, binds its argument and runs it through DBUtil. The first row is then
 * mapped to a BrandTable, and the cursor is closed and the statement released in finally. Inserts
 * go through InsertAdapter inside a transaction. The two lookups differ only in the column they
 * compare.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import cz.belremex.quiltcat.data.database.entity.BrandTable;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandDao_Impl implements BrandDao {
    // The database every statement runs against; it also owns the transaction that insert uses.
    public final RoomDatabase __db;

    // Built once per DAO, so its INSERT OR REPLACE statement is set up once and reused for every
    // insert.
    public final InsertAdapter __insertionAdapterOfBrandTable;

    public BrandDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBrandTable = new InsertAdapter(__db);
    }

    @Override
    public void insert(BrandTable brand) {
        __db.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back, leaving the table unchanged.
        __db.beginTransaction();
        try {
            __insertionAdapterOfBrandTable.insert(brand);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int getCount() {
        final String _sql = "SELECT COUNT(*) FROM Brand";
        // Statements come from a shared pool, and the second argument is the number of
        // placeholders to bind. The release in finally returns the statement to the pool even when
        // the query throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the 0 branch covers only an empty cursor.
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

    @Override
    public Optional<BrandTable> getByName(String manufacturer) {
        final String _sql = "SELECT * FROM Brand WHERE Brand.name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as SQL NULL. Since a comparison with NULL is never true in SQL, the
        // result is an empty Optional.
        if (manufacturer == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, manufacturer);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter. A missing
            // column throws instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBargello = CursorUtil.getColumnIndexOrThrow(_cursor, "bargello");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final BrandTable _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Boolean _tmpHidden;
                // hidden passes through an Integer so that a NULL column becomes a null Boolean
                // rather than false; any nonzero value, such as 2, becomes true.
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                if (_tmp == null) {
                    _tmpHidden = null;
                } else {
                    _tmpHidden = _tmp != 0;
                }
                // The constructor takes id, name, url and hidden in that order; bargello is not a
                // constructor argument, so it is set afterwards.
                _result = new BrandTable(_tmpId,_tmpName,_tmpUrl,_tmpHidden);
                final String _tmpBargello;
                if (_cursor.isNull(_cursorIndexOfBargello)) {
                    _tmpBargello = null;
                } else {
                    _tmpBargello = _cursor.getString(_cursorIndexOfBargello);
                }
                _result.setBargello(_tmpBargello);
            } else {
                // With no matching row, null is turned into an empty Optional by ofNullable.
                _result = null;
            }
            // Only the first row is read; any further matches are ignored.
            return Optional.ofNullable(_result);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Optional<BrandTable> getByBargello(String manufacturer) {
        // Same row mapping as getByName, with only the compared column different, so a change to
        // the mapping must be made in both methods.
        final String _sql = "SELECT * FROM Brand WHERE Brand.bargello = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument matches no row, so brands whose bargello is NULL cannot be found this
        // way.
        if (manufacturer == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, manufacturer);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBargello = CursorUtil.getColumnIndexOrThrow(_cursor, "bargello");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final BrandTable _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final Boolean _tmpHidden;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfHidden)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfHidden);
                }
                if (_tmp == null) {
                    _tmpHidden = null;
                } else {
                    _tmpHidden = _tmp != 0;
                }
                _result = new BrandTable(_tmpId,_tmpName,_tmpUrl,_tmpHidden);
                final String _tmpBargello;
                if (_cursor.isNull(_cursorIndexOfBargello)) {
                    _tmpBargello = null;
                } else {
                    _tmpBargello = _cursor.getString(_cursorIndexOfBargello);
                }
                _result.setBargello(_tmpBargello);
            } else {
                _result = null;
            }
            return Optional.ofNullable(_result);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list: this DAO needs none of the database's type converters, because it
    // maps booleans inline.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
