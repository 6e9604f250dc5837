/*
 * Maps rows of the Pattern table to PatternTable objects and back, and implements PatternDao on
 * top of one RoomDatabase. The constructor builds entity adapters for abort-on-conflict insert,
 * replace-on-conflict insert, delete by key and full-row update, plus shared statements for the
 * fixed UPDATE and DELETE queries. Each write method checks that no suspending transaction is
 * open, runs its one statement inside its own transaction, and ends that transaction in finally,
 * so a thrown error commits nothing. Read methods bind their arguments into a pooled query, copy
 * the cursor into entities, PatternName projections or scalars, and release the cursor and the
 * query in finally. LiveData variants defer the same work to a Callable that reruns whenever a
 * listed table changes, and release the pooled query only when that Callable is finalized.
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
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.database.pojo.PatternName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * A PatternTable is stored as 17 columns. Booleans are written as the integers 1 or 0, and Dates
 * as the Long values returned by DatabaseTypeConverter.toLong. Every read reverses these
 * conversions, so a new column has to be added consistently to the three entity adapters and to
 * every SELECT * mapping block below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PatternDao_Impl implements PatternDao {
  // The database that every adapter, shared statement and query in this class runs against.
  // Transactions are opened and closed on it directly.
  public final RoomDatabase __db;

  // Adapter used by insert. Its INSERT OR ABORT means a row that breaks a table constraint makes
  // the statement fail, and the exception reaches the caller.
  public final EntityInsertionAdapter<PatternTable> __insertionAdapterOfPatternTable;

  // Adapter used by insertOrReplace. Its INSERT OR REPLACE removes any row that conflicts with the
  // new one, then writes the new row, so every column comes from the passed object.
  public final EntityInsertionAdapter<PatternTable> __insertionAdapterOfPatternTable_1;

  // Adapter used by delete. It binds only the key, so every other field of the passed object is
  // ignored.
  public final EntityDeletionOrUpdateAdapter<PatternTable> __deletionAdapterOfPatternTable;

  // Adapter used by update. It rewrites all 17 columns of the row whose idPattern matches the
  // object's idPattern.
  public final EntityDeletionOrUpdateAdapter<PatternTable> __updateAdapterOfPatternTable;

  // Shared statement behind setProduktByIdGrid. Like every SharedSQLiteStatement field below, it
  // is lent out by acquire and must be handed back by release in finally, so that later calls can
  // reuse the compiled statement.
  public final SharedSQLiteStatement __preparedStmtOfSetProduktByIdGrid;

  // Shared statement behind setValidByIdProdukt. It changes only rows whose valid flag differs
  // from the requested one.
  public final SharedSQLiteStatement __preparedStmtOfSetValidByIdProdukt;

  // Shared statement behind setFavorite. It sets oblibeny and datumZmeny for one idPattern.
  public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  // Shared statement behind deleteByIdPattern. It removes the row with that idPattern whatever its
  // system flag is.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByIdPattern;

  // Shared statement behind deleteSystemPatternByIdPattern. It removes a row only when it is
  // marked system = 1.
  public final SharedSQLiteStatement __preparedStmtOfDeleteSystemPattern;

  // Shared statement behind deleteNadN. It trims the rows marked system = 0 down to a given
  // number.
  public final SharedSQLiteStatement __preparedStmtOfDeleteNadN;

  // Shared statement behind updateImageFile. Only the imageFilename column of one row is
  // rewritten.
  public final SharedSQLiteStatement __preparedStmtOfUpdateImageFile;

  // Shared statement behind updateValidByIdProdukt. It stamps every row of a product, with no
  // check on the current value of valid.
  public final SharedSQLiteStatement __preparedStmtOfUpdateValidByIdProdukt;

  // Builds every adapter and shared statement up front against the same database. They hold only
  // their SQL and how to bind it, and the methods below run them on demand.
  public PatternDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding logic for a plain insert. The same 17 positions are filled the same way by the
    // replace adapter and, for its first 17 parameters, by the update adapter.
    this.__insertionAdapterOfPatternTable = new EntityInsertionAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order has to match the column list exactly. bind fills positions 1 to 17
        // in this order, so moving a column here means renumbering every bind call.
        return "INSERT OR ABORT INTO `Pattern` (`idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`patches`,`colors`,`pieces`,`hash`,`json`,`jsonFilename`,`imageFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        // Nullable String fields are bound with bindNull when absent, so the column holds a real
        // SQL NULL and reads back as null through the isNull checks in the SELECT mappings.
        if (value.getIdPattern() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdPattern());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIdGrid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdGrid());
        }
        // system is the only boolean kept as a nullable Boolean. It has three stored states: NULL,
        // 1 or 0. The queries filtering on system = 0 or system = 1 therefore skip rows whose
        // system is NULL.
        if (value.getSystem() == null) {
          stmt.bindNull(4);
        } else {
          final Integer _tmp = value.getSystem() ? 1 : 0;
          stmt.bindLong(4, _tmp);
        }
        // change, valid and oblibeny have no NULL branch and are always written as 1 or 0. On
        // read, a NULL in these columns is turned into false.
        final Integer _tmp_1 = value.getChange() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // idProdukt, patches, colors and pieces are bound as plain integers with no NULL case.
        stmt.bindLong(6, value.getIdProdukt());
        final Integer _tmp_2 = value.getValid() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getPatches());
        stmt.bindLong(9, value.getColors());
        stmt.bindLong(10, value.getPieces());
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getJson());
        }
        if (value.getJsonFilename() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJsonFilename());
        }
        if (value.getImageFilename() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageFilename());
        }
        // Dates pass through DatabaseTypeConverter.toLong first. A null Long from the converter is
        // stored as NULL instead of being unboxed.
        final Long _tmp_3 = DatabaseTypeConverter.toLong(value.getDatumVytvoreni());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Long _tmp_4 = DatabaseTypeConverter.toLong(value.getDatumZmeny());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5 = value.getOblibeny() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
      }
    };
    // Replace adapter used by insertOrReplace. Its binding repeats the insert adapter position for
    // position, and only the conflict clause in createQuery differs.
    this.__insertionAdapterOfPatternTable_1 = new EntityInsertionAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        // On a conflict, OR REPLACE removes the existing row before inserting. Values of the old
        // row that the object does not carry are not kept.
        return "INSERT OR REPLACE INTO `Pattern` (`idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`patches`,`colors`,`pieces`,`hash`,`json`,`jsonFilename`,`imageFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        if (value.getIdPattern() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdPattern());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIdGrid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdGrid());
        }
        if (value.getSystem() == null) {
          stmt.bindNull(4);
        } else {
          final Integer _tmp = value.getSystem() ? 1 : 0;
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = value.getChange() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getIdProdukt());
        final Integer _tmp_2 = value.getValid() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getPatches());
        stmt.bindLong(9, value.getColors());
        stmt.bindLong(10, value.getPieces());
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getJson());
        }
        if (value.getJsonFilename() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJsonFilename());
        }
        if (value.getImageFilename() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageFilename());
        }
        final Long _tmp_3 = DatabaseTypeConverter.toLong(value.getDatumVytvoreni());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Long _tmp_4 = DatabaseTypeConverter.toLong(value.getDatumZmeny());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5 = value.getOblibeny() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
      }
    };
    // Delete adapter. It fills one parameter from getIdPattern. A null id binds NULL, and
    // "idPattern = NULL" matches no row, so nothing is deleted.
    this.__deletionAdapterOfPatternTable = new EntityDeletionOrUpdateAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Pattern` WHERE `idPattern` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        if (value.getIdPattern() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdPattern());
        }
      }
    };
    // Update adapter used by update. It binds 18 parameters: the 17 SET values, then the key for
    // WHERE.
    this.__updateAdapterOfPatternTable = new EntityDeletionOrUpdateAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict fail the statement instead of replacing the
        // other row.
        return "UPDATE OR ABORT `Pattern` SET `idPattern` = ?,`name` = ?,`idGrid` = ?,`system` = ?,`change` = ?,`idProdukt` = ?,`valid` = ?,`patches` = ?,`colors` = ?,`pieces` = ?,`hash` = ?,`json` = ?,`jsonFilename` = ?,`imageFilename` = ?,`datumVytvoreni` = ?,`datumZmeny` = ?,`oblibeny` = ? WHERE `idPattern` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        if (value.getIdPattern() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdPattern());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIdGrid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdGrid());
        }
        if (value.getSystem() == null) {
          stmt.bindNull(4);
        } else {
          final Integer _tmp = value.getSystem() ? 1 : 0;
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = value.getChange() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getIdProdukt());
        final Integer _tmp_2 = value.getValid() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        stmt.bindLong(8, value.getPatches());
        stmt.bindLong(9, value.getColors());
        stmt.bindLong(10, value.getPieces());
        if (value.getHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHash());
        }
        if (value.getJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getJson());
        }
        if (value.getJsonFilename() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJsonFilename());
        }
        if (value.getImageFilename() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImageFilename());
        }
        final Long _tmp_3 = DatabaseTypeConverter.toLong(value.getDatumVytvoreni());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        final Long _tmp_4 = DatabaseTypeConverter.toLong(value.getDatumZmeny());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final Integer _tmp_5 = value.getOblibeny() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        // Parameter 18 is the WHERE key, read from the same getter as parameter 1. The row is
        // found by the object's idPattern, and its key column is written back with that same
        // value.
        if (value.getIdPattern() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIdPattern());
        }
      }
    };
    // Only the grid id is a parameter. The new idProdukt is the constant -1 for every row on that
    // grid.
    this.__preparedStmtOfSetProduktByIdGrid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Pattern SET idProdukt = -1 WHERE idGrid = ?";
        return _query;
      }
    };
    // The new flag is bound at position 1 and again for the "valid != ?" guard. Rows already
    // holding the requested value are left alone, and their datumZmeny does not move.
    this.__preparedStmtOfSetValidByIdProdukt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: product 7 has rows X (valid 1), Y (valid 1) and Z (valid 0). A call with true
        // binds 1, now, 7, 1, and updates only Z. A row with valid NULL is also skipped, because
        // "NULL != 1" is not true.
        final String _query = "UPDATE Pattern SET valid = ?, datumZmeny = ? WHERE idProdukt = ? AND valid != ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changing the favourite flag also stamps datumZmeny with the current time.
        final String _query = "UPDATE Pattern SET oblibeny = ?, datumZmeny = ? WHERE idPattern = ?";
        return _query;
      }
    };
    // Deletes by key alone, so it removes both system and user rows.
    this.__preparedStmtOfDeleteByIdPattern = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pattern WHERE idPattern = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemPattern = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The "system = 1" condition makes this a no-op for user rows, and for rows whose system
        // is NULL.
        final String _query = "DELETE FROM Pattern WHERE idPattern = ? AND system = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNadN = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner query lists the user rows oldest datumZmeny first. LIMIT -1 means no upper
        // limit, and OFFSET ? skips the first rows. Example: five rows t1 to t5 with number 3 skip
        // t1 to t3, so t4 and t5 are deleted. SQLite sorts NULL dates first, so those rows land in
        // the kept part. A number of 0 deletes every row with system = 0.
        final String _query = "DELETE FROM Pattern WHERE system = 0 AND idPattern IN (SELECT idPattern FROM Pattern WHERE NOT system ORDER BY datumZmeny LIMIT -1 OFFSET ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null fileName binds NULL here. That drops the pattern from every list below that
        // requires "imageFilename IS NOT NULL".
        final String _query = "UPDATE Pattern SET imageFilename = ? WHERE idPattern = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValidByIdProdukt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike setValidByIdProdukt, there is no guard. Every row of the product gets the flag
        // and a fresh datumZmeny, even when the flag is unchanged.
        final String _query = "UPDATE Pattern SET valid = ?, datumZmeny = ? WHERE idProdukt = ?";
        return _query;
      }
    };
  }

  // Reports no converter classes. DatabaseTypeConverter is only called through static methods in
  // this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one row with abort-on-conflict behaviour. A constraint violation propagates as an
  // exception after the transaction rolls back.
  @Override
  public void insert(final PatternTable pattern) {
    // Checks that no suspending transaction is open on this database before this blocking call
    // starts its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatternTable.insert(pattern);
      // Reached only when the insert did not throw. Without this mark, endTransaction in finally
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insert, but through the replace adapter. An existing conflicting
  // row is overwritten instead of causing an error.
  @Override
  public void insertOrReplace(final PatternTable pattern) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatternTable_1.insert(pattern);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by the object's idPattern. handle returns the number of rows deleted, but that count
  // is discarded, so a missing row goes unnoticed.
  @Override
  public void delete(final PatternTable pattern) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPatternTable.handle(pattern);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the UPDATE changed: 0 when no row has that idPattern. The count is
  // summed into _total.
  @Override
  public int update(final PatternTable pattern) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPatternTable.handle(pattern);
      __db.setTransactionSuccessful();
      // The return happens inside try. finally still ends the transaction, committing it, before
      // the caller receives the count.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets idProdukt to -1 on every row of the grid and returns the number of rows changed. A null
  // grid id matches nothing and returns 0.
  @Override
  public int setProduktByIdGrid(final String idGrid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens, and executed inside
    // it. The order of release and endTransaction in finally keeps the statement reusable even
    // when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProduktByIdGrid.acquire();
    int _argIndex = 1;
    if (idGrid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idGrid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back after the transaction ends. Skipping this would leave
      // the shared statement marked as in use.
      __preparedStmtOfSetProduktByIdGrid.release(_stmt);
    }
  }

  // Returns the number of rows whose valid flag actually changed. Rows that already held the value
  // are not counted and are not re-stamped.
  @Override
  public int setValidByIdProdukt(final int idProdukt, final boolean valid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetValidByIdProdukt.acquire();
    int _argIndex = 1;
    // valid is bound twice, once as the new value and once for the "!=" guard at index 4. Both
    // must carry the same value.
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toInt(valid));
    _argIndex = 2;
    // The current time is taken once per call, so every row changed by the same call gets the same
    // datumZmeny.
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toLong(new Date()));
    _argIndex = 3;
    _stmt.bindLong(_argIndex, idProdukt);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toInt(valid));
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the rows changed by this one statement, and that count is
      // returned unchanged.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetValidByIdProdukt.release(_stmt);
    }
  }

  // Returns 1 when a row with that idPattern exists and 0 otherwise. There is no guard on the old
  // value, so repeating the same flag still moves datumZmeny.
  @Override
  public int setFavorite(final String idPattern, final boolean oblibeny) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    // The flag goes through DatabaseTypeConverter.toInt, and the timestamp through toLong on a new
    // Date, before binding.
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toInt(oblibeny));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toLong(new Date()));
    _argIndex = 3;
    if (idPattern == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idPattern);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  // Removes one pattern by id, whatever its system flag. The affected-row count is not returned,
  // so deleting an unknown id looks the same as success.
  @Override
  public void deleteByIdPattern(final String idPattern) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdPattern.acquire();
    int _argIndex = 1;
    if (idPattern == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idPattern);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdPattern.release(_stmt);
    }
  }

  // Returns 1 only when the id belongs to a row marked system = 1. A user pattern with the same id
  // is left in place and yields 0.
  @Override
  public int deleteSystemPatternByIdPattern(final String idPattern) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemPattern.acquire();
    int _argIndex = 1;
    if (idPattern == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idPattern);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemPattern.release(_stmt);
    }
  }

  // Trims the rows with system = 0 to at most number rows. The subquery selects which rows are
  // removed.
  @Override
  public void deleteNadN(final int number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNadN.acquire();
    int _argIndex = 1;
    // number is bound as the OFFSET. It counts the rows kept, not the rows deleted.
    _stmt.bindLong(_argIndex, number);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNadN.release(_stmt);
    }
  }

  // Binds the file name first and the id second, matching the order of the SET and WHERE
  // placeholders in the shared query.
  @Override
  public void updateImageFile(final String idPattern, final String fileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageFile.acquire();
    int _argIndex = 1;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (idPattern == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idPattern);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageFile.release(_stmt);
    }
  }

  // Bulk counterpart of setValidByIdProdukt with no guard and no returned count. Every row of the
  // product is rewritten and re-stamped.
  @Override
  public void updateValidByIdProdukt(final int idProdukt, final boolean valid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValidByIdProdukt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toInt(valid));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, DatabaseTypeConverter.toLong(new Date()));
    _argIndex = 3;
    _stmt.bindLong(_argIndex, idProdukt);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValidByIdProdukt.release(_stmt);
    }
  }

  // Returns the row with this idPattern, or null when there is none. A null id binds NULL, and "=
  // NULL" never matches, so it returns null too.
  @Override
  public PatternTable getByIdPattern(final String idPattern) {
    final String _sql = "SELECT * FROM Pattern WHERE idPattern = ?";
    // The second argument to acquire is the number of placeholders in the SQL. It has to match the
    // binds that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor. From here on, the cursor and the pooled statement are
    // both released in finally, whatever happens while mapping.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so the column order of SELECT * does not matter. A
      // missing column throws here before any row is read.
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      final PatternTable _result;
      // Only the first row is mapped. An empty result leaves _result null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _result.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _result.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        // The stored system value becomes null, true for any nonzero value, or false for 0,
        // keeping the three states written by the adapters.
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _result.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        // A NULL change column is read as false, so a PatternTable built here never carries an
        // unknown change state.
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _result.setChange(_tmpChange);
        final int _tmpIdProdukt;
        // idProdukt is read with getInt and no NULL check, as are patches, colors and pieces
        // below.
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _result.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _result.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _result.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _result.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _result.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _result.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _result.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        // The stored Long, or null when the column is NULL, goes back through
        // DatabaseTypeConverter.toDate, the reverse of the toLong used when binding.
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _result.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _result.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        // oblibeny follows the same rule as change and valid: NULL or 0 reads as false, anything
        // else as true.
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _result.setOblibeny(_tmpOblibeny);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first, then returns the query to the pool. Both happen even when a
      // column lookup threw.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getByIdPattern. The argument is bound once here, and the same bound query
  // reruns each time the Pattern table changes.
  @Override
  public LiveData<PatternTable> getByIdPatternLiveData(final String idPattern) {
    final String _sql = "SELECT * FROM Pattern WHERE idPattern = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    // Only the Pattern table is watched. The second argument, false, means the Callable is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern"}, false, new Callable<PatternTable>() {
      @Override
      public PatternTable call() throws Exception {
        // Runs on every refresh of the LiveData. It reuses the statement bound above and does not
        // acquire a new one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
          final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
          final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
          final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
          final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
          final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
          final PatternTable _result;
          // Emits null when the id is missing, including after the row is deleted, because the
          // query reruns and finds nothing.
          if (_cursor.moveToFirst()) {
            _result = new PatternTable();
            final String _tmpIdPattern;
            if (_cursor.isNull(_cursorIndexOfIdPattern)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
            }
            _result.setIdPattern(_tmpIdPattern);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpIdGrid;
            if (_cursor.isNull(_cursorIndexOfIdGrid)) {
              _tmpIdGrid = null;
            } else {
              _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
            }
            _result.setIdGrid(_tmpIdGrid);
            final Boolean _tmpSystem;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSystem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSystem);
            }
            _tmpSystem = _tmp == null ? null : _tmp != 0;
            _result.setSystem(_tmpSystem);
            final boolean _tmpChange;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChange)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
            }
            _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
            _result.setChange(_tmpChange);
            final int _tmpIdProdukt;
            _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
            _result.setIdProdukt(_tmpIdProdukt);
            final boolean _tmpValid;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfValid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            }
            _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
            _result.setValid(_tmpValid);
            final int _tmpPatches;
            _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
            _result.setPatches(_tmpPatches);
            final int _tmpColors;
            _tmpColors = _cursor.getInt(_cursorIndexOfColors);
            _result.setColors(_tmpColors);
            final int _tmpPieces;
            _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
            _result.setPieces(_tmpPieces);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            _result.setHash(_tmpHash);
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            _result.setJson(_tmpJson);
            final String _tmpJsonFilename;
            if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
              _tmpJsonFilename = null;
            } else {
              _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
            }
            _result.setJsonFilename(_tmpJsonFilename);
            final String _tmpImageFilename;
            if (_cursor.isNull(_cursorIndexOfImageFilename)) {
              _tmpImageFilename = null;
            } else {
              _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
            }
            _result.setImageFilename(_tmpImageFilename);
            final Date _tmpDatumVytvoreni;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
            }
            _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
            _result.setDatumVytvoreni(_tmpDatumVytvoreni);
            final Date _tmpDatumZmeny;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
            }
            _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
            _result.setDatumZmeny(_tmpDatumZmeny);
            final boolean _tmpOblibeny;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOblibeny)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
            }
            _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
            _result.setOblibeny(_tmpOblibeny);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must stay alive for the next rerun.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected. Only then is the pooled query returned, since
      // reruns need it until that point.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same lookup and mapping as getByIdPattern, but a missing row comes back as an empty Optional
  // instead of null.
  @Override
  public Optional<PatternTable> getByIdPatternOptional(final String idPattern) {
    final String _sql = "SELECT * FROM Pattern WHERE idPattern = ?";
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
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      // Mapped into a temporary first, because the Optional can only be built once it is known
      // whether a row exists.
      final PatternTable _tmpResult;
      if(_cursor.moveToFirst()) {
        _tmpResult = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _tmpResult.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _tmpResult.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _tmpResult.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _tmpResult.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _tmpResult.setChange(_tmpChange);
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _tmpResult.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _tmpResult.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _tmpResult.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _tmpResult.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _tmpResult.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _tmpResult.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _tmpResult.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _tmpResult.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _tmpResult.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _tmpResult.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _tmpResult.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _tmpResult.setOblibeny(_tmpOblibeny);
      } else {
        _tmpResult = null;
      }
      // ofNullable turns a missing row into Optional.empty(). A found row is wrapped as is.
      return Optional.ofNullable(_tmpResult);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row whose name equals the argument, or null when there is none. A null name never
  // matches.
  @Override
  public PatternTable getByName(final String name) {
    final String _sql = "SELECT * FROM Pattern WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      final PatternTable _result;
      // The query has no ORDER BY. When several rows share the name, whichever SQLite yields first
      // is mapped and the others are ignored.
      if (_cursor.moveToFirst()) {
        _result = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _result.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _result.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _result.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _result.setChange(_tmpChange);
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _result.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _result.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _result.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _result.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _result.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _result.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _result.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _result.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _result.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _result.setOblibeny(_tmpOblibeny);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, valid or not, system or not. An empty table gives an empty list, never
  // null.
  @Override
  public List<PatternTable> getAll() {
    final String _sql = "SELECT * FROM Pattern";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      // getCount presizes the list to the number of rows.
      final List<PatternTable> _result = new ArrayList<PatternTable>(_cursor.getCount());
      // moveToNext starts before the first row, so each row, the first included, is visited
      // exactly once.
      while (_cursor.moveToNext()) {
        final PatternTable _item;
        _item = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _item.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _item.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _item.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _item.setChange(_tmpChange);
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _item.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _item.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _item.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _item.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _item.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _item.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _item.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _item.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _item.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _item.setOblibeny(_tmpOblibeny);
        // Each row gets its own new PatternTable, so the returned objects share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists each distinct name once. If any row has a NULL name, the list holds a single null entry
  // for it.
  @Override
  public List<String> getAllNames() {
    final String _sql = "SELECT DISTINCT name FROM Pattern";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query selects one column, so it is read at position 0 instead of being looked up by
        // name.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filtered list of valid patterns for display. A null argument switches its filter off, and a
  // non-null one applies it.
  @Override
  public List<PatternName> getBlockListItemsByValues(final Integer system, final String idGrid,
      final Integer colors, final Integer pieces, final Boolean oblibeny) {
    // Each filter has the form "? IS NULL OR test", so a null argument makes the whole condition
    // true. colors and pieces are upper limits. COUNT counts only non-NULL variation ids, so a
    // pattern with no variations gets 0 from the LEFT JOIN. Example: null, "g", 4, null, true
    // keeps valid rows on grid g with at most 4 colors and oblibeny = 1.
    final String _sql = "SELECT P.idPattern, P.name, P.imageFilename, COUNT(V.id_pattern_color_variation) AS variantCounter  FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern  WHERE P.valid=1  AND (? IS NULL OR P.system = ?) AND (? IS NULL OR P.idGrid = ?) AND (? IS NULL OR P.colors <= ?) AND (? IS NULL OR P.pieces <= ?)  AND (? is NULL or P.oblibeny = ?)GROUP BY P.idPattern ORDER BY P.idPattern DESC";
    // Ten placeholders, because each of the five filters uses its argument twice: once in the IS
    // NULL test and once in the comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // The system argument is bound as a number. Since the adapters store system as 1 or 0, those
    // are the values that can match.
    if (system == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, system);
    }
    _argIndex = 2;
    if (system == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, system);
    }
    _argIndex = 3;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    _argIndex = 4;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    _argIndex = 5;
    if (colors == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, colors);
    }
    _argIndex = 6;
    if (colors == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, colors);
    }
    _argIndex = 7;
    if (pieces == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pieces);
    }
    _argIndex = 8;
    if (pieces == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pieces);
    }
    _argIndex = 9;
    // The Boolean favourite filter becomes null, 1 or 0 before binding, matching how oblibeny is
    // stored.
    final Integer _tmp;
    if (oblibeny == null) {
      _tmp = null;
    } else {
      _tmp = oblibeny ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 10;
    final Integer _tmp_1;
    if (oblibeny == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = oblibeny ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Projection rows are read by position in the order idPattern, name, imageFilename,
      // variantCounter, and passed to the PatternName constructor in that order.
      final List<PatternName> _result = new ArrayList<PatternName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatternName _item;
        final String _tmpIdPattern;
        if (_cursor.isNull(0)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpImageFilename;
        if (_cursor.isNull(2)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(2);
        }
        final int _tmpVariantCounter;
        // variantCounter comes from COUNT, which SQLite always returns as a number, so no NULL
        // check is needed.
        _tmpVariantCounter = _cursor.getInt(3);
        _item = new PatternName(_tmpIdPattern,_tmpName,_tmpImageFilename,_tmpVariantCounter);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Valid patterns that have an image, ordered by name, each with its number of color variations.
  @Override
  public LiveData<List<PatternName>> getValidNamesWithImageLiveData() {
    final String _sql = "SELECT P.idPattern, P.name, P.imageFilename, COUNT(V.id_pattern_color_variation) AS variantCounter FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern WHERE P.valid=1 AND P.imageFilename IS NOT NULL GROUP BY P.idPattern ORDER BY P.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both Pattern and PatternColorVariation are watched, so adding or removing a variation
    // refreshes the counts even when no Pattern row changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern","PatternColorVariation"}, false, new Callable<List<PatternName>>() {
      @Override
      public List<PatternName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PatternName> _result = new ArrayList<PatternName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PatternName _item;
            final String _tmpIdPattern;
            if (_cursor.isNull(0)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpImageFilename;
            if (_cursor.isNull(2)) {
              _tmpImageFilename = null;
            } else {
              _tmpImageFilename = _cursor.getString(2);
            }
            final int _tmpVariantCounter;
            _tmpVariantCounter = _cursor.getInt(3);
            _item = new PatternName(_tmpIdPattern,_tmpName,_tmpImageFilename,_tmpVariantCounter);
            _result.add(_item);
          }
          // An empty list is emitted when nothing matches. No null is emitted.
          return _result;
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

  // Distinct names of all rows of a product, valid or not. A product with no rows gives an empty
  // list.
  @Override
  public List<String> getNamesByIdProdukt(final int idProdukt) {
    final String _sql = "SELECT DISTINCT name FROM Pattern WHERE idProdukt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idProdukt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the name for an id. null means either that no such row exists or that its name is
  // NULL, and exists() is needed to tell the two apart.
  @Override
  public String getPatternName(final String idPattern) {
    final String _sql = "SELECT Pattern.name FROM Pattern WHERE idPattern = ?";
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
      final String _result;
      // Only the first row is read. With a single column, position 0 holds the name.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row from a randomly chosen product on the grid, or null when the grid has no rows.
  // Valid and invalid rows are both candidates.
  @Override
  public PatternTable getRandomByIdGrid(final String idGrid) {
    // The inner query picks one random row on the grid and keeps its idProdukt. The outer query
    // returns rows of that product on the same grid. Example: P1 and P2 with product 5 and P3 with
    // product 9 give product 5 two times in three, because the draw is per row.
    final String _sql = "SELECT * FROM Pattern WHERE idProdukt IN (SELECT idProdukt FROM Pattern WHERE idGrid = ? ORDER BY RANDOM() LIMIT 1) AND idGrid = ? ";
    // Two placeholders, both filled with the same grid id: one for the inner query and one for the
    // outer one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    _argIndex = 2;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      final PatternTable _result;
      // Only the first matching row of the chosen product is mapped. The query has no ORDER BY, so
      // when the product has several rows on the grid, which one comes first is up to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _result.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _result.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _result.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _result.setChange(_tmpChange);
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _result.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _result.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _result.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _result.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _result.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _result.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _result.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _result.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _result.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _result.setOblibeny(_tmpOblibeny);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Total number of Pattern rows, with no filter on valid or system.
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM Pattern";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the 0 fallback is taken only if the cursor comes
      // back empty.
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

  // Counts rows with valid = 1. Rows whose valid is NULL are not counted.
  @Override
  public int getCountValid() {
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE valid=1";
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

  // Counts all rows of one product, valid or not.
  @Override
  public int getCountByIdProdukt(final int idProdukt) {
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE idProdukt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idProdukt);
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

  // Returns true when a row with this idPattern exists. A null id always gives false, because "=
  // NULL" never matches.
  @Override
  public boolean exists(final String idPattern) {
    // EXISTS yields one row holding 1 or 0, which is turned into a boolean below.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM Pattern WHERE idPattern = ?)";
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
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every row with valid = 1, in no set order, mapped the same way as getAll.
  @Override
  public List<PatternTable> getAllValid() {
    final String _sql = "SELECT * FROM Pattern WHERE valid=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      final List<PatternTable> _result = new ArrayList<PatternTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatternTable _item;
        _item = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _item.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _item.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _item.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _item.setChange(_tmpChange);
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _item.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _item.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _item.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _item.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _item.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _item.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _item.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _item.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _item.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _item.setOblibeny(_tmpOblibeny);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every row of one product, valid or not. An unknown product gives an empty list.
  @Override
  public List<PatternTable> getByIdProdukt(final int idProdukt) {
    final String _sql = "SELECT * FROM Pattern WHERE idProdukt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idProdukt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      final List<PatternTable> _result = new ArrayList<PatternTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatternTable _item;
        _item = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _item.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _item.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _item.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _item.setChange(_tmpChange);
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _item.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _item.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _item.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _item.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _item.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _item.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _item.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _item.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _item.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _item.setOblibeny(_tmpOblibeny);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All rows drawn on the grid, valid or not. No match gives an empty list.
  @Override
  public List<PatternTable> getByIdGrid(final String value) {
    // A null grid id binds NULL, which no row matches, so the list is empty rather than holding
    // the rows with no grid.
    final String _sql = "SELECT * FROM Pattern WHERE idGrid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idPattern");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIdGrid = CursorUtil.getColumnIndexOrThrow(_cursor, "idGrid");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfIdProdukt = CursorUtil.getColumnIndexOrThrow(_cursor, "idProdukt");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfPatches = CursorUtil.getColumnIndexOrThrow(_cursor, "patches");
      final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
      final int _cursorIndexOfPieces = CursorUtil.getColumnIndexOrThrow(_cursor, "pieces");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfJsonFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonFilename");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfDatumVytvoreni = CursorUtil.getColumnIndexOrThrow(_cursor, "datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = CursorUtil.getColumnIndexOrThrow(_cursor, "datumZmeny");
      final int _cursorIndexOfOblibeny = CursorUtil.getColumnIndexOrThrow(_cursor, "oblibeny");
      // Same per-row mapping as getAll. Each row becomes a new PatternTable.
      final List<PatternTable> _result = new ArrayList<PatternTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PatternTable _item;
        _item = new PatternTable();
        final String _tmpIdPattern;
        if (_cursor.isNull(_cursorIndexOfIdPattern)) {
          _tmpIdPattern = null;
        } else {
          _tmpIdPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        _item.setIdPattern(_tmpIdPattern);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpIdGrid;
        if (_cursor.isNull(_cursorIndexOfIdGrid)) {
          _tmpIdGrid = null;
        } else {
          _tmpIdGrid = _cursor.getString(_cursorIndexOfIdGrid);
        }
        _item.setIdGrid(_tmpIdGrid);
        final Boolean _tmpSystem;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _tmpSystem = _tmp == null ? null : _tmp != 0;
        _item.setSystem(_tmpSystem);
        final boolean _tmpChange;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChange)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        }
        _tmpChange = _tmp_1 == null ? false : _tmp_1 != 0;
        _item.setChange(_tmpChange);
        final int _tmpIdProdukt;
        _tmpIdProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        _item.setIdProdukt(_tmpIdProdukt);
        final boolean _tmpValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        }
        _tmpValid = _tmp_2 == null ? false : _tmp_2 != 0;
        _item.setValid(_tmpValid);
        final int _tmpPatches;
        _tmpPatches = _cursor.getInt(_cursorIndexOfPatches);
        _item.setPatches(_tmpPatches);
        final int _tmpColors;
        _tmpColors = _cursor.getInt(_cursorIndexOfColors);
        _item.setColors(_tmpColors);
        final int _tmpPieces;
        _tmpPieces = _cursor.getInt(_cursorIndexOfPieces);
        _item.setPieces(_tmpPieces);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item.setJson(_tmpJson);
        final String _tmpJsonFilename;
        if (_cursor.isNull(_cursorIndexOfJsonFilename)) {
          _tmpJsonFilename = null;
        } else {
          _tmpJsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        }
        _item.setJsonFilename(_tmpJsonFilename);
        final String _tmpImageFilename;
        if (_cursor.isNull(_cursorIndexOfImageFilename)) {
          _tmpImageFilename = null;
        } else {
          _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        }
        _item.setImageFilename(_tmpImageFilename);
        final Date _tmpDatumVytvoreni;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _tmpDatumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        _item.setDatumVytvoreni(_tmpDatumVytvoreni);
        final Date _tmpDatumZmeny;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _tmpDatumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        _item.setDatumZmeny(_tmpDatumZmeny);
        final boolean _tmpOblibeny;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfOblibeny)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        }
        _tmpOblibeny = _tmp_5 == null ? false : _tmp_5 != 0;
        _item.setOblibeny(_tmpOblibeny);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Valid patterns on one grid with their variation counts, ordered by name. The grid id is bound
  // once, and the query reruns on changes to either table.
  @Override
  public LiveData<List<PatternName>> getValidByIdGridLiveData(final String idGrid) {
    // GROUP BY P.idPattern turns the LEFT JOIN back into one row per pattern, so a pattern with
    // three variations yields one item with variantCounter 3.
    final String _sql = "SELECT P.idPattern, P.name, P.imageFilename, COUNT(V.id_pattern_color_variation) AS variantCounter FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern WHERE idGrid = ? AND valid = 1 GROUP BY P.idPattern ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern","PatternColorVariation"}, false, new Callable<List<PatternName>>() {
      @Override
      public List<PatternName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PatternName> _result = new ArrayList<PatternName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PatternName _item;
            final String _tmpIdPattern;
            if (_cursor.isNull(0)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpImageFilename;
            if (_cursor.isNull(2)) {
              _tmpImageFilename = null;
            } else {
              _tmpImageFilename = _cursor.getString(2);
            }
            final int _tmpVariantCounter;
            _tmpVariantCounter = _cursor.getInt(3);
            _item = new PatternName(_tmpIdPattern,_tmpName,_tmpImageFilename,_tmpVariantCounter);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once the LiveData's Callable is collected. Until then every
      // refresh reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Valid favourites, meaning oblibeny = 1, with variation counts, ordered by name, whether or not
  // they have an image.
  @Override
  public LiveData<List<PatternName>> getValidFavoritesLiveData() {
    final String _sql = "SELECT P.idPattern, P.name, P.imageFilename, COUNT(V.id_pattern_color_variation) AS variantCounter FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern WHERE P.oblibeny = 1 AND P.valid = 1 GROUP BY P.idPattern ORDER BY P.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern","PatternColorVariation"}, false, new Callable<List<PatternName>>() {
      @Override
      public List<PatternName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PatternName> _result = new ArrayList<PatternName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PatternName _item;
            final String _tmpIdPattern;
            if (_cursor.isNull(0)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpImageFilename;
            if (_cursor.isNull(2)) {
              _tmpImageFilename = null;
            } else {
              _tmpImageFilename = _cursor.getString(2);
            }
            final int _tmpVariantCounter;
            _tmpVariantCounter = _cursor.getInt(3);
            _item = new PatternName(_tmpIdPattern,_tmpName,_tmpImageFilename,_tmpVariantCounter);
            _result.add(_item);
          }
          return _result;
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

  // Returns the id of one random valid pattern on the grid, or null when the grid has no valid
  // rows.
  @Override
  public String selectRandomIdPatternByGridId(final String idGrid) {
    // ORDER BY RANDOM() LIMIT 1 gives every valid row on the grid the same chance, unlike the
    // per-product draw in getRandomByIdGrid.
    final String _sql = "SELECT idPattern FROM Pattern WHERE idGrid = ? AND valid = 1 ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getCountValid. It recounts whenever the Pattern table changes.
  @Override
  public LiveData<Integer> getValidCountLiveData() {
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE valid=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count is read as a nullable Integer. Since COUNT always returns a number, the
            // emitted value is non-null whenever the cursor has a row.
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Counts rows with system = 0 whatever their valid flag. Rows whose system is NULL are not
  // counted.
  @Override
  public int getMyPatternsCount() {
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE system=0";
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

  // User patterns, meaning system = 0, that have an image, with variation counts. There is no
  // valid filter, so invalid user patterns are listed too.
  @Override
  public LiveData<List<PatternName>> getMyWithImageLiveData() {
    final String _sql = "SELECT P.idPattern, P.name, P.imageFilename, COUNT(V.id_pattern_color_variation) AS variantCounter FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern WHERE P.system=0 AND P.imageFilename IS NOT NULL GROUP BY P.idPattern ORDER BY P.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern","PatternColorVariation"}, false, new Callable<List<PatternName>>() {
      @Override
      public List<PatternName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PatternName> _result = new ArrayList<PatternName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PatternName _item;
            final String _tmpIdPattern;
            if (_cursor.isNull(0)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpImageFilename;
            if (_cursor.isNull(2)) {
              _tmpImageFilename = null;
            } else {
              _tmpImageFilename = _cursor.getString(2);
            }
            final int _tmpVariantCounter;
            _tmpVariantCounter = _cursor.getInt(3);
            _item = new PatternName(_tmpIdPattern,_tmpName,_tmpImageFilename,_tmpVariantCounter);
            _result.add(_item);
          }
          return _result;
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

  // Like getValidByIdGridLiveData, but it drops patterns whose imageFilename is NULL. Clearing a
  // file name through updateImageFile therefore removes the item on the next refresh.
  @Override
  public LiveData<List<PatternName>> getValidByIdGridWithImageLiveData(final String idGrid) {
    final String _sql = "SELECT P.idPattern, P.name, P.imageFilename, COUNT(V.id_pattern_color_variation) AS variantCounter FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern WHERE idGrid = ? AND valid = 1 AND imageFilename IS NOT NULL GROUP BY P.idPattern ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern","PatternColorVariation"}, false, new Callable<List<PatternName>>() {
      @Override
      public List<PatternName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PatternName> _result = new ArrayList<PatternName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PatternName _item;
            final String _tmpIdPattern;
            if (_cursor.isNull(0)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpImageFilename;
            if (_cursor.isNull(2)) {
              _tmpImageFilename = null;
            } else {
              _tmpImageFilename = _cursor.getString(2);
            }
            final int _tmpVariantCounter;
            _tmpVariantCounter = _cursor.getInt(3);
            _item = new PatternName(_tmpIdPattern,_tmpName,_tmpImageFilename,_tmpVariantCounter);
            _result.add(_item);
          }
          return _result;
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

  // Valid favourites that have an image, ordered by name. The join and grouping give each item its
  // number of variations.
  @Override
  public LiveData<List<PatternName>> getValidFavoritesWithImageLiveData() {
    final String _sql = "SELECT P.idPattern, P.name, P.imageFilename, COUNT(V.id_pattern_color_variation) AS variantCounter FROM Pattern P LEFT JOIN PatternColorVariation V ON V.idPattern = P.idPattern WHERE P.oblibeny = 1 AND P.valid = 1 AND P.imageFilename IS NOT NULL GROUP BY P.idPattern ORDER BY P.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pattern","PatternColorVariation"}, false, new Callable<List<PatternName>>() {
      @Override
      public List<PatternName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PatternName> _result = new ArrayList<PatternName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PatternName _item;
            final String _tmpIdPattern;
            if (_cursor.isNull(0)) {
              _tmpIdPattern = null;
            } else {
              _tmpIdPattern = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpImageFilename;
            if (_cursor.isNull(2)) {
              _tmpImageFilename = null;
            } else {
              _tmpImageFilename = _cursor.getString(2);
            }
            final int _tmpVariantCounter;
            _tmpVariantCounter = _cursor.getInt(3);
            _item = new PatternName(_tmpIdPattern,_tmpName,_tmpImageFilename,_tmpVariantCounter);
            _result.add(_item);
          }
          return _result;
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

  // Counts user rows that are also valid, so the result can be smaller than getMyPatternsCount.
  // The "==" in the SQL is SQLite's equality operator, the same as "=".
  @Override
  public int getMyCount() {
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE system == 0 AND valid = 1";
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
}
