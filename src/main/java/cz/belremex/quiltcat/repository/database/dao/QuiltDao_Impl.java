/*
 * Reads and writes rows of the Quilt table through a RoomDatabase. The constructor prepares three
 * reusable statement objects that the write methods run inside a begin, setTransactionSuccessful,
 * end transaction: an insert adapter, an update adapter and a shared delete statement. If a write
 * throws, setTransactionSuccessful is skipped and the write is rolled back. The read methods
 * acquire a RoomSQLiteQuery, map cursor columns onto QuiltListItem or QuiltTable, and close the
 * cursor and release the query in finally blocks. Dates cross the column boundary as Long values
 * converted by DatabaseTypeConverter.
 */
package cz.belremex.quiltcat.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.repository.database.entity.QuiltTable;
import cz.belremex.quiltcat.repository.database.pojo.QuiltListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuiltDao_Impl implements QuiltDao {
  // Database that every statement and query here runs against; the constructor binds the adapters
  // below to it.
  public final RoomDatabase __db;

  // Insert adapter shared by add and insert; its bind fills the five placeholders in column order:
  // id, json, name, creation date, change date.
  public final EntityInsertionAdapter<QuiltTable> __insertionAdapterOfQuiltTable;

  public final EntityDeletionOrUpdateAdapter<QuiltTable> __updateAdapterOfQuiltTable;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public QuiltDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuiltTable = new EntityInsertionAdapter<QuiltTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a second row with an existing idQuilt fail with a constraint error
        // instead of replacing the stored row.
        return "INSERT OR ABORT INTO `Quilt`(`idQuilt`,`json`,`name`,`datum_vytvoreni`,`datum_zmeny`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuiltTable value) {
        // Each reference that may be null is bound as SQL NULL rather than passed to bindString.
        if (value.idQuilt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idQuilt);
        }
        if (value.json == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        // Dates are stored as the Long that DatabaseTypeConverter returns; a null result binds
        // NULL.
        final Long _tmp;
        _tmp = DatabaseTypeConverter.fromDate(value.datumVytvoreni);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DatabaseTypeConverter.fromDate(value.datumZmeny);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    // The sixth placeholder, in the WHERE clause, gets the same idQuilt as the first, so the key
    // is written back unchanged and only the row with that key is touched.
    this.__updateAdapterOfQuiltTable = new EntityDeletionOrUpdateAdapter<QuiltTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Quilt` SET `idQuilt` = ?,`json` = ?,`name` = ?,`datum_vytvoreni` = ?,`datum_zmeny` = ? WHERE `idQuilt` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuiltTable value) {
        if (value.idQuilt == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idQuilt);
        }
        if (value.json == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        final Long _tmp;
        _tmp = DatabaseTypeConverter.fromDate(value.datumVytvoreni);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DatabaseTypeConverter.fromDate(value.datumZmeny);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // This is the key for the WHERE clause; if no row has this idQuilt, the statement changes
        // nothing and raises no error.
        if (value.idQuilt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.idQuilt);
        }
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deletes reuse one
    // statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Quilt WHERE idQuilt = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction and returns the SQLite row id of the new row, not the
  // text idQuilt; it does the same work as insert.
  @Override
  public long add(final QuiltTable pr) {
    long _result;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfQuiltTable.insertAndReturnId(pr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public long insert(final QuiltTable pr) {
    long _result;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfQuiltTable.insertAndReturnId(pr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // Writes every column of the row whose idQuilt matches pr. The changed-row count from handle is
  // discarded, so a missing row looks the same as an updated one.
  @Override
  public void update(final QuiltTable pr) {
    __db.beginTransaction();
    try {
      __updateAdapterOfQuiltTable.handle(pr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String pr) {
    // The statement is acquired before the transaction and released last in finally, after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL; in SQL, idQuilt = NULL is never true, so nothing is deleted.
      if (pr == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, pr);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Returns the row count of Quilt, or 0 if the cursor has no first row.
  @Override
  public int getQuiltsCount() {
    final String _sql = "SELECT COUNT(*) FROM Quilt";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  // Lists every quilt as an id and name pair sorted by name, without reading json or dates; an
  // empty table yields an empty list.
  @Override
  public List<QuiltListItem> all() {
    final String _sql = "SELECT idQuilt, name FROM Quilt ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdQuilt = _cursor.getColumnIndexOrThrow("idQuilt");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Sized from the cursor's row count, so the list does not grow while it fills.
      final List<QuiltListItem> _result = new ArrayList<QuiltListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuiltListItem _item;
        _item = new QuiltListItem();
        if (_cursor.isNull(_cursorIndexOfIdQuilt)) {
          _item.idQuilt = null;
        } else {
          _item.idQuilt = _cursor.getString(_cursorIndexOfIdQuilt);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the full row for idQuilt, or returns null when no row matches; only the cursor's first
  // row is read.
  @Override
  public QuiltTable getById(final String idQuilt) {
    final String _sql = "SELECT * FROM Quilt WHERE idQuilt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (idQuilt == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, idQuilt);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if SELECT * does not return one of
      // these columns.
      final int _cursorIndexOfIdQuilt = _cursor.getColumnIndexOrThrow("idQuilt");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datum_vytvoreni");
      final int _cursorIndexOfDatumZmeny = _cursor.getColumnIndexOrThrow("datum_zmeny");
      final QuiltTable _result;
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
        // The constructor takes id, name and json in that order. It throws on a null or empty id
        // or json and stamps both dates with the current time; the lines below overwrite those
        // dates from the row.
        _result = new QuiltTable(_tmpIdQuilt,_tmpName,_tmpJson);
        final Date _tmpDatumVytvoreni;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        // A NULL column reaches the converter as a null Long.
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp);
        _result.datumVytvoreni = _tmpDatumVytvoreni;
        final Date _tmpDatumZmeny;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_1);
        _result.datumZmeny = _tmpDatumZmeny;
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
