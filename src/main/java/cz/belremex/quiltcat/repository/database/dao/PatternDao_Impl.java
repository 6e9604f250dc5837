/*
 * Maps rows of the Pattern table to and from PatternTable objects and runs every read, write and
 * count of the pattern DAO against one RoomDatabase. Writes use the adapters and shared statements
 * built once in the constructor. Each write method opens a transaction, binds its arguments by
 * position, runs the statement, marks the transaction successful and ends it in finally, so a
 * thrown error rolls the change back. Reads acquire a RoomSQLiteQuery, bind parameters, walk the
 * cursor and turn columns back into fields through DatabaseTypeConverter, then close the cursor
 * and release the query in finally. The two maximum queries return LiveData that is recomputed on
 * the database query executor when the Pattern table is reported as changed.
 */
package cz.belremex.quiltcat.repository.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.repository.database.entity.PatternTable;
import cz.belremex.quiltcat.repository.database.pojo.BlockListItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.MaxColorsObserver;
import unnamed.MaxPiecesObserver;

/**
 * The adapter fields are declared with raw types but are used with PatternTable, which is why
 * unchecked warnings are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class PatternDao_Impl implements PatternDao {
  /**
   * Database handle shared by every method. It supplies transactions, one-off queries, the query
   * executor and the invalidation tracker, and every adapter and shared statement below is bound
   * to it.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR ABORT. A constraint conflict makes the insert throw instead of
   * overwriting an existing row.
   */
  public final EntityInsertionAdapter __insertionAdapterOfPatternTable;

  /**
   * Second insert adapter with the same columns and binding, but using INSERT OR REPLACE: a
   * conflicting row is removed and the new one is written in its place. Only insertOrReplace uses
   * it.
   */
  public final EntityInsertionAdapter __insertionAdapterOfPatternTable_1;

  /**
   * Deletes by the entity's idPattern alone; the other fields of the object passed in play no
   * part.
   */
  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfPatternTable;

  /**
   * Rewrites all eighteen columns of the row whose idPattern matches the entity's idPattern.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPatternTable;

  /**
   * Sets idProdukt from 0 to 1 for one grid. Like the other shared statements below, it is
   * acquired for one call and released in that call's finally block so later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateProduktByIdGrid;

  /**
   * Deletes by a bare id string, so callers need no full PatternTable as they would for the
   * deletion adapter.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByIdPattern;

  /**
   * Sets valid for every row of one product and skips rows that already hold the new value.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateValidByIdProdukt;

  /**
   * Sets only the oblibeny column of one row.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  /**
   * Sets only the idProdukt column of one row; setIdProduct uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateIdProduktk;

  /**
   * Sets only the imagePath column of one row.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateImagePath;

  /**
   * Deletes a row only when it is marked as a system row.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSystemPattern;

  /**
   * Only creates the adapter and statement objects; each one supplies its SQL through createQuery,
   * and no SQL runs here.
   */
  public PatternDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPatternTable = new EntityInsertionAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used below: idPattern is 1, system 4, change 5,
        // idProdukt 6, and so on up to oblibeny at 18. Adding or reordering a column means
        // changing this list and every bind index together.
        return "INSERT OR ABORT INTO `Pattern`(`idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`imagePath`,`patches`,`colors`,`pieces`,`hash`,`isomorfismus`,`json`,`jsonFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        // Each nullable text field takes the bindNull branch when null, so the column stores SQL
        // NULL rather than a string.
        if (value.idPattern == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idPattern);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.idGrid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.idGrid);
        }
        final Integer _tmp;
        // system is a nullable Boolean with three states: null stays NULL, true becomes 1 and
        // false becomes 0. Reads reverse this and treat any nonzero value as true.
        _tmp = value.system == null ? null : (value.system ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final int _tmp_1;
        // change has no null branch. It always passes through DatabaseTypeConverter.toInt and is
        // bound as a number.
        _tmp_1 = DatabaseTypeConverter.toInt(value.change);
        stmt.bindLong(5, _tmp_1);
        // idProdukt, patches, colors and pieces are bound directly as numbers, with no null
        // handling.
        stmt.bindLong(6, value.idProdukt);
        final int _tmp_2;
        _tmp_2 = DatabaseTypeConverter.toInt(value.valid);
        stmt.bindLong(7, _tmp_2);
        if (value.imagePath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imagePath);
        }
        stmt.bindLong(9, value.patches);
        stmt.bindLong(10, value.colors);
        stmt.bindLong(11, value.pieces);
        if (value.hash == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.hash);
        }
        if (value.isomorfismus == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.isomorfismus);
        }
        if (value.json == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.json);
        }
        if (value.jsonFilename == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.jsonFilename);
        }
        final Long _tmp_3;
        // Dates are stored as the Long returned by DatabaseTypeConverter.fromDate. A null result
        // binds NULL, and reads hand that NULL back to toDate as null.
        _tmp_3 = DatabaseTypeConverter.fromDate(value.datumVytvoreni);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = DatabaseTypeConverter.fromDate(value.datumZmeny);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        final int _tmp_5;
        // oblibeny goes through the same converter as change and valid and takes the last
        // position, 18.
        _tmp_5 = DatabaseTypeConverter.toInt(value.oblibeny);
        stmt.bindLong(18, _tmp_5);
      }
    };
    this.__insertionAdapterOfPatternTable_1 = new EntityInsertionAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE is the only difference from the first adapter; the bind method below matches
        // it position for position.
        return "INSERT OR REPLACE INTO `Pattern`(`idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`imagePath`,`patches`,`colors`,`pieces`,`hash`,`isomorfismus`,`json`,`jsonFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        if (value.idPattern == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idPattern);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.idGrid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.idGrid);
        }
        final Integer _tmp;
        _tmp = value.system == null ? null : (value.system ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = DatabaseTypeConverter.toInt(value.change);
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.idProdukt);
        final int _tmp_2;
        _tmp_2 = DatabaseTypeConverter.toInt(value.valid);
        stmt.bindLong(7, _tmp_2);
        if (value.imagePath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imagePath);
        }
        stmt.bindLong(9, value.patches);
        stmt.bindLong(10, value.colors);
        stmt.bindLong(11, value.pieces);
        if (value.hash == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.hash);
        }
        if (value.isomorfismus == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.isomorfismus);
        }
        if (value.json == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.json);
        }
        if (value.jsonFilename == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.jsonFilename);
        }
        final Long _tmp_3;
        _tmp_3 = DatabaseTypeConverter.fromDate(value.datumVytvoreni);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = DatabaseTypeConverter.fromDate(value.datumZmeny);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = DatabaseTypeConverter.toInt(value.oblibeny);
        stmt.bindLong(18, _tmp_5);
      }
    };
    this.__deletionAdapterOfPatternTable = new EntityDeletionOrUpdateAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        // The key is the only parameter, so the bind method below binds just idPattern at position
        // 1.
        return "DELETE FROM `Pattern` WHERE `idPattern` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        // A null idPattern binds NULL. Because NULL = NULL is not true in SQL, nothing is deleted
        // in that case.
        if (value.idPattern == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idPattern);
        }
      }
    };
    this.__updateAdapterOfPatternTable = new EntityDeletionOrUpdateAdapter<PatternTable>(__db) {
      @Override
      public String createQuery() {
        // SET writes idPattern too, and the WHERE clause uses it again at position 19. Both come
        // from the same field, so this adapter cannot move a row to a new id; it only rewrites the
        // row that already holds that id. OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `Pattern` SET `idPattern` = ?,`name` = ?,`idGrid` = ?,`system` = ?,`change` = ?,`idProdukt` = ?,`valid` = ?,`imagePath` = ?,`patches` = ?,`colors` = ?,`pieces` = ?,`hash` = ?,`isomorfismus` = ?,`json` = ?,`jsonFilename` = ?,`datumVytvoreni` = ?,`datumZmeny` = ?,`oblibeny` = ? WHERE `idPattern` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatternTable value) {
        if (value.idPattern == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.idPattern);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.idGrid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.idGrid);
        }
        final Integer _tmp;
        _tmp = value.system == null ? null : (value.system ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = DatabaseTypeConverter.toInt(value.change);
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.idProdukt);
        final int _tmp_2;
        _tmp_2 = DatabaseTypeConverter.toInt(value.valid);
        stmt.bindLong(7, _tmp_2);
        if (value.imagePath == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.imagePath);
        }
        stmt.bindLong(9, value.patches);
        stmt.bindLong(10, value.colors);
        stmt.bindLong(11, value.pieces);
        if (value.hash == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.hash);
        }
        if (value.isomorfismus == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.isomorfismus);
        }
        if (value.json == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.json);
        }
        if (value.jsonFilename == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.jsonFilename);
        }
        final Long _tmp_3;
        _tmp_3 = DatabaseTypeConverter.fromDate(value.datumVytvoreni);
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = DatabaseTypeConverter.fromDate(value.datumZmeny);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = DatabaseTypeConverter.toInt(value.oblibeny);
        stmt.bindLong(18, _tmp_5);
        // Position 19 is the WHERE key and must stay after the eighteen SET values.
        if (value.idPattern == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.idPattern);
        }
      }
    };
    this.__preparedStmtOfUpdateProduktByIdGrid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the given grid whose idProdukt is 0 change, and they change to 1. For
        // example, a grid with rows whose idProdukt values are 0, 0 and 5 ends with 1, 1 and 5,
        // and setProduktByIdGrid returns 2.
        final String _query = "UPDATE Pattern SET idProdukt=1 WHERE idProdukt=0 AND idGrid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdPattern = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pattern WHERE idPattern = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValidByIdProdukt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // valid appears twice, once as the new value and once in valid <> ?, so rows already
        // holding that value are left untouched and the returned count holds only rows that really
        // changed.
        final String _query = "UPDATE Pattern SET valid=? WHERE idProdukt = ? AND valid <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes one row by id; the count returned is 0 when no row has that id.
        final String _query = "UPDATE Pattern SET oblibeny=? WHERE idPattern = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIdProduktk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes first, so the product id is bound at position 1 and the
        // pattern id at position 2.
        final String _query = "UPDATE Pattern SET idProdukt=? WHERE idPattern = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null path binds NULL and clears the column for that row.
        final String _query = "UPDATE Pattern SET imagePath=? WHERE idPattern = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSystemPattern = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches the column name System regardless of case, so this tests the same system
        // column as the other queries. A row whose system is 0 or NULL survives, and the returned
        // count shows whether a row was deleted.
        final String _query = "DELETE FROM Pattern WHERE idPattern = ? AND System = 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PatternTable patternTable) {
    // The insert runs inside a transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatternTable.insert(patternTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final PatternTable patternTable) {
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE adapter, so an existing conflicting row is replaced instead of causing
      // an error.
      __insertionAdapterOfPatternTable_1.insert(patternTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PatternTable patternTable) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here; deleting a row that
      // is not there is not an error.
      __deletionAdapterOfPatternTable.handle(patternTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PatternTable patternTable) {
    // _total starts at 0 and adds the count from handle, so it ends as 1 when a row with that
    // idPattern exists and 0 otherwise.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPatternTable.handle(patternTable);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs endTransaction in finally before the value reaches
      // the caller, so the count comes back only after the transaction has ended.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int setProduktByIdGrid(final String idGrid) {
    // The statement is acquired before the transaction and released after it in finally, so it is
    // released even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProduktByIdGrid.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (idGrid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idGrid);
      }
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that number is
      // passed back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing hands the shared statement back so the next call can reuse it.
      __preparedStmtOfUpdateProduktByIdGrid.release(_stmt);
    }
  }

  @Override
  public void deleteByIdPattern(final String idPattern) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdPattern.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (idPattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idPattern);
      }
      // The row count is discarded, so the caller cannot tell whether a row with that id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdPattern.release(_stmt);
    }
  }

  @Override
  public int setValidByIdProdukt(final int idProdukt, final boolean valid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValidByIdProdukt.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // The same converted flag is bound at positions 1 and 3, keeping the new value and the valid
      // <> ? test in step. For example, if product 3 has four rows and one already holds the bound
      // value, three rows are rewritten and the method returns 3.
      _tmp = DatabaseTypeConverter.toInt(valid);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // idProdukt is a primitive int, so it is bound without a null branch.
      _stmt.bindLong(_argIndex, idProdukt);
      _argIndex = 3;
      final int _tmp_1;
      _tmp_1 = DatabaseTypeConverter.toInt(valid);
      _stmt.bindLong(_argIndex, _tmp_1);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValidByIdProdukt.release(_stmt);
    }
  }

  @Override
  public int setFavorite(final String idPattern, final boolean oblibeny) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // The flag is bound first and the id second, matching the SET placeholder and then the WHERE
      // placeholder in the SQL.
      _tmp = DatabaseTypeConverter.toInt(oblibeny);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (idPattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idPattern);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public int setIdProduct(final String idPattern, final int idProduct) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIdProduktk.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // idProduct is bound at position 1 because its SET placeholder comes before the WHERE
      // placeholder.
      _stmt.bindLong(_argIndex, idProduct);
      _argIndex = 2;
      if (idPattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idPattern);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIdProduktk.release(_stmt);
    }
  }

  @Override
  public int setImagePath(final String idPattern, final String imagePath) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagePath.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // imagePath fills the SET placeholder, and idPattern follows at position 2 for the WHERE
      // clause.
      if (imagePath == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, imagePath);
      }
      _argIndex = 2;
      if (idPattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idPattern);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImagePath.release(_stmt);
    }
  }

  @Override
  public int deleteSystemPatternByIdPattern(final String idPattern) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSystemPattern.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id matches no row, so the method then returns 0.
      if (idPattern == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idPattern);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSystemPattern.release(_stmt);
    }
  }

  @Override
  public List<PatternTable> getAll() {
    // The whole table is read with no filter and no ORDER BY, so rows come back in whatever order
    // SQLite yields.
    final String _sql = "SELECT * FROM Pattern";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks any of the eighteen columns, instead of reading a wrong index.
      final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfSystem = _cursor.getColumnIndexOrThrow("system");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfPatches = _cursor.getColumnIndexOrThrow("patches");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfPieces = _cursor.getColumnIndexOrThrow("pieces");
      final int _cursorIndexOfHash = _cursor.getColumnIndexOrThrow("hash");
      final int _cursorIndexOfIsomorfismus = _cursor.getColumnIndexOrThrow("isomorfismus");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfJsonFilename = _cursor.getColumnIndexOrThrow("jsonFilename");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = _cursor.getColumnIndexOrThrow("datumZmeny");
      final int _cursorIndexOfOblibeny = _cursor.getColumnIndexOrThrow("oblibeny");
      // The list is sized from the row count; an empty table gives an empty list, never null.
      final List<PatternTable> _result = new ArrayList<PatternTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatternTable _item;
        _item = new PatternTable();
        _item.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.idGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final Integer _tmp;
        // system is the only flag read with a null check, matching its three-state binding.
        // change, valid and oblibeny are read as plain ints and become true when nonzero.
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _item.system = _tmp == null ? null : _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        _item.change = _tmp_1 != 0;
        // Numeric columns are read with getInt and have no null check.
        _item.idProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _item.valid = _tmp_2 != 0;
        _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.patches = _cursor.getInt(_cursorIndexOfPatches);
        _item.colors = _cursor.getInt(_cursorIndexOfColors);
        _item.pieces = _cursor.getInt(_cursorIndexOfPieces);
        _item.hash = _cursor.getString(_cursorIndexOfHash);
        _item.isomorfismus = _cursor.getString(_cursorIndexOfIsomorfismus);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        _item.jsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        final Long _tmp_3;
        // Each date column passes through a nullable Long into DatabaseTypeConverter.toDate, so a
        // stored NULL reaches the converter as null.
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _item.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _item.datumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        _item.oblibeny = _tmp_5 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllNames() {
    // DISTINCT drops repeated names, so two patterns with the same name give one entry.
    final String _sql = "SELECT DISTINCT name FROM Pattern";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used because the query selects a single column.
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
  public List<String> getNamesByIdProdukt(final int idProdukt) {
    // Like getAllNames, but only rows of one product; an unknown product gives an empty list.
    final String _sql = "SELECT DISTINCT name FROM Pattern WHERE idProdukt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idProdukt);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
  public PatternTable getByIdPattern(final String idPattern) {
    // Reads a single row by id. The null id is bound as NULL, which matches nothing.
    final String _sql = "SELECT * FROM Pattern WHERE idPattern = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfSystem = _cursor.getColumnIndexOrThrow("system");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfPatches = _cursor.getColumnIndexOrThrow("patches");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfPieces = _cursor.getColumnIndexOrThrow("pieces");
      final int _cursorIndexOfHash = _cursor.getColumnIndexOrThrow("hash");
      final int _cursorIndexOfIsomorfismus = _cursor.getColumnIndexOrThrow("isomorfismus");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfJsonFilename = _cursor.getColumnIndexOrThrow("jsonFilename");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = _cursor.getColumnIndexOrThrow("datumZmeny");
      final int _cursorIndexOfOblibeny = _cursor.getColumnIndexOrThrow("oblibeny");
      final PatternTable _result;
      // Only the first row is mapped. When nothing matches, the method returns null, so callers
      // must handle null.
      if(_cursor.moveToFirst()) {
        _result = new PatternTable();
        _result.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.idGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _result.system = _tmp == null ? null : _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        _result.change = _tmp_1 != 0;
        _result.idProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _result.valid = _tmp_2 != 0;
        _result.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.patches = _cursor.getInt(_cursorIndexOfPatches);
        _result.colors = _cursor.getInt(_cursorIndexOfColors);
        _result.pieces = _cursor.getInt(_cursorIndexOfPieces);
        _result.hash = _cursor.getString(_cursorIndexOfHash);
        _result.isomorfismus = _cursor.getString(_cursorIndexOfIsomorfismus);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        _result.jsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _result.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _result.datumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        _result.oblibeny = _tmp_5 != 0;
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
  public PatternTable getRandomByIdGrid(final String idGrid) {
    // Two-step pick: the subquery takes the idProdukt of one randomly ordered row of the grid, and
    // the outer query selects the grid's rows with that idProdukt, of which only the first is
    // mapped. The draw is over rows, so a product with more rows in the grid wins more often: with
    // idProdukt values 2, 2 and 7, product 2 is picked about two times in three.
    final String _sql = "SELECT * FROM Pattern WHERE idProdukt IN (SELECT idProdukt FROM Pattern WHERE idGrid = ? ORDER BY RANDOM() LIMIT 1) AND idGrid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same idGrid is bound at both positions, once for the inner query and once for the outer
    // one.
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfSystem = _cursor.getColumnIndexOrThrow("system");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfPatches = _cursor.getColumnIndexOrThrow("patches");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfPieces = _cursor.getColumnIndexOrThrow("pieces");
      final int _cursorIndexOfHash = _cursor.getColumnIndexOrThrow("hash");
      final int _cursorIndexOfIsomorfismus = _cursor.getColumnIndexOrThrow("isomorfismus");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfJsonFilename = _cursor.getColumnIndexOrThrow("jsonFilename");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = _cursor.getColumnIndexOrThrow("datumZmeny");
      final int _cursorIndexOfOblibeny = _cursor.getColumnIndexOrThrow("oblibeny");
      final PatternTable _result;
      // An empty grid or a null idGrid leaves the cursor empty, and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new PatternTable();
        _result.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.idGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _result.system = _tmp == null ? null : _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        _result.change = _tmp_1 != 0;
        _result.idProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _result.valid = _tmp_2 != 0;
        _result.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _result.patches = _cursor.getInt(_cursorIndexOfPatches);
        _result.colors = _cursor.getInt(_cursorIndexOfColors);
        _result.pieces = _cursor.getInt(_cursorIndexOfPieces);
        _result.hash = _cursor.getString(_cursorIndexOfHash);
        _result.isomorfismus = _cursor.getString(_cursorIndexOfIsomorfismus);
        _result.json = _cursor.getString(_cursorIndexOfJson);
        _result.jsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _result.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _result.datumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        _result.oblibeny = _tmp_5 != 0;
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
  public List<BlockListItem> getBlockListItemsByValues(final Integer system, final String idGrid,
      final Integer colors, final Integer pieces, final Boolean oblibeny) {
    // Each filter is written as (? IS NULL OR test), and its value is bound to both placeholders;
    // passing null makes the first half true and turns that filter off. colors and pieces are
    // upper bounds, while system, idGrid and oblibeny must match exactly. Only rows with valid=1
    // are listed, sorted by idPattern in descending order. The closing parenthesis directly before
    // ORDER BY is enough to separate the two tokens.
    final String _sql = "SELECT idPattern, name " +
            " FROM Pattern " +
            "  WHERE valid=1 " +
            " AND (? IS NULL OR system = ?)" +
            " AND (? IS NULL OR idGrid = ?)" +
            " AND (? IS NULL OR colors <= ?)" +
            " AND (? IS NULL OR pieces <= ?) " +
            " AND (? is NULL or oblibeny = ?)" +
            "ORDER BY idPattern DESC";
    // Ten placeholders, two for each of the five filters, bound in the order they appear in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // For example, system=1, idGrid=null, colors=4, pieces=null and oblibeny=null list valid rows
    // with system 1 and at most 4 colors, from any grid. Once the system filter is set, rows whose
    // system is NULL never match, because NULL = 1 is not true.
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
    final Integer _tmp;
    // oblibeny is turned into 1 or 0 directly here rather than through the converter, and null
    // stays null so that it can turn the filter off.
    _tmp = oblibeny == null ? null : (oblibeny ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 10;
    final Integer _tmp_1;
    _tmp_1 = oblibeny == null ? null : (oblibeny ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only idPattern and name are selected, so each BlockListItem gets just those two fields.
      final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<BlockListItem> _result = new ArrayList<BlockListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlockListItem _item;
        _item = new BlockListItem();
        _item.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getMaxColors() {
    // MAX over valid rows always yields one row. Its value is NULL when there are no valid rows,
    // and that becomes a null Integer.
    final String _sql = "SELECT MAX(colors) FROM Pattern  WHERE valid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is acquired once and kept for the life of the LiveData, because compute may run
    // again after each change to the table; it is released only in finalize.
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public Integer compute() {
        // The observer is created and registered only on the first compute. The null check stops
        // later recomputes from adding more observers, and weak registration lets the tracker hold
        // the observer without keeping it alive.
        if(_observer == null) {
          // MaxColorsObserver receives this computable and the table name Pattern; what it does
          // when the table changes is defined in that class.
          _observer = new MaxColorsObserver(this,"Pattern");
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // compute runs on the query executor given to ComputableLiveData, not on the thread that
        // asked for the LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // A NULL maximum is mapped to null rather than the 0 that getInt would return.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when the object is collected, so the statement is held until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> getMaxPieces() {
    // Same as getMaxColors, but for the largest pieces value among valid rows.
    final String _sql = "SELECT MAX(pieces) FROM Pattern  WHERE valid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public Integer compute() {
        // The same register-once rule applies as in getMaxColors, here with MaxPiecesObserver.
        if(_observer == null) {
          _observer = new MaxPiecesObserver(this,"Pattern");
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
    }.getLiveData();
  }

  @Override
  public int getCountByIdProdukt(final int idProdukt) {
    // COUNT(*) always returns one row, so the 0 branch only guards an empty cursor. A product with
    // no rows gives 0.
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE idProdukt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
  public int countByIdProdukt(final int idProdukt) {
    // Runs the same query as getCountByIdProdukt, so both methods return the same number for the
    // same idProdukt.
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE idProdukt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
  public int countByIdPatternSystem(final String idPattern, final boolean system) {
    // Both conditions must hold. system is bound as the converted int, so rows whose system is
    // NULL are never counted, and a null id gives 0.
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE idPattern = ? AND system = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    _argIndex = 2;
    final int _tmp;
    _tmp = DatabaseTypeConverter.toInt(system);
    _statement.bindLong(_argIndex, _tmp);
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
  public String getImagePath(final String idPattern) {
    // The result is null both when no row has that id and when the stored path is NULL; callers
    // cannot tell the two apart.
    final String _sql = "SELECT imagePath  FROM Pattern WHERE idPattern = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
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
  public boolean getFavorite(final String idPattern) {
    // A missing row gives false, the same as a stored false, so this cannot show whether the
    // pattern exists.
    final String _sql = "SELECT oblibeny FROM Pattern WHERE idPattern = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPattern);
    }
    final Cursor _cursor = __db.query(_statement);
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

  @Override
  public List<PatternTable> getAllValid() {
    // Only rows whose valid column equals exactly 1 are returned, and they are mapped the same way
    // as in getAll.
    final String _sql = "SELECT * FROM Pattern WHERE valid=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfSystem = _cursor.getColumnIndexOrThrow("system");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfPatches = _cursor.getColumnIndexOrThrow("patches");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfPieces = _cursor.getColumnIndexOrThrow("pieces");
      final int _cursorIndexOfHash = _cursor.getColumnIndexOrThrow("hash");
      final int _cursorIndexOfIsomorfismus = _cursor.getColumnIndexOrThrow("isomorfismus");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfJsonFilename = _cursor.getColumnIndexOrThrow("jsonFilename");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = _cursor.getColumnIndexOrThrow("datumZmeny");
      final int _cursorIndexOfOblibeny = _cursor.getColumnIndexOrThrow("oblibeny");
      final List<PatternTable> _result = new ArrayList<PatternTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatternTable _item;
        _item = new PatternTable();
        _item.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.idGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _item.system = _tmp == null ? null : _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        _item.change = _tmp_1 != 0;
        _item.idProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _item.valid = _tmp_2 != 0;
        _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.patches = _cursor.getInt(_cursorIndexOfPatches);
        _item.colors = _cursor.getInt(_cursorIndexOfColors);
        _item.pieces = _cursor.getInt(_cursorIndexOfPieces);
        _item.hash = _cursor.getString(_cursorIndexOfHash);
        _item.isomorfismus = _cursor.getString(_cursorIndexOfIsomorfismus);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        _item.jsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _item.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _item.datumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        _item.oblibeny = _tmp_5 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PatternTable> getByIdGrid(final String idGrid) {
    // Returns every row of the grid whether or not it is valid. A null idGrid matches nothing, and
    // the list is then empty.
    final String _sql = "SELECT * FROM Pattern WHERE idGrid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idGrid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idGrid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIdGrid = _cursor.getColumnIndexOrThrow("idGrid");
      final int _cursorIndexOfSystem = _cursor.getColumnIndexOrThrow("system");
      final int _cursorIndexOfChange = _cursor.getColumnIndexOrThrow("change");
      final int _cursorIndexOfIdProdukt = _cursor.getColumnIndexOrThrow("idProdukt");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
      final int _cursorIndexOfPatches = _cursor.getColumnIndexOrThrow("patches");
      final int _cursorIndexOfColors = _cursor.getColumnIndexOrThrow("colors");
      final int _cursorIndexOfPieces = _cursor.getColumnIndexOrThrow("pieces");
      final int _cursorIndexOfHash = _cursor.getColumnIndexOrThrow("hash");
      final int _cursorIndexOfIsomorfismus = _cursor.getColumnIndexOrThrow("isomorfismus");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final int _cursorIndexOfJsonFilename = _cursor.getColumnIndexOrThrow("jsonFilename");
      final int _cursorIndexOfDatumVytvoreni = _cursor.getColumnIndexOrThrow("datumVytvoreni");
      final int _cursorIndexOfDatumZmeny = _cursor.getColumnIndexOrThrow("datumZmeny");
      final int _cursorIndexOfOblibeny = _cursor.getColumnIndexOrThrow("oblibeny");
      final List<PatternTable> _result = new ArrayList<PatternTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatternTable _item;
        _item = new PatternTable();
        _item.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.idGrid = _cursor.getString(_cursorIndexOfIdGrid);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSystem)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSystem);
        }
        _item.system = _tmp == null ? null : _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChange);
        _item.change = _tmp_1 != 0;
        _item.idProdukt = _cursor.getInt(_cursorIndexOfIdProdukt);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _item.valid = _tmp_2 != 0;
        _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.patches = _cursor.getInt(_cursorIndexOfPatches);
        _item.colors = _cursor.getInt(_cursorIndexOfColors);
        _item.pieces = _cursor.getInt(_cursorIndexOfPieces);
        _item.hash = _cursor.getString(_cursorIndexOfHash);
        _item.isomorfismus = _cursor.getString(_cursorIndexOfIsomorfismus);
        _item.json = _cursor.getString(_cursorIndexOfJson);
        _item.jsonFilename = _cursor.getString(_cursorIndexOfJsonFilename);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDatumVytvoreni)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDatumVytvoreni);
        }
        _item.datumVytvoreni = DatabaseTypeConverter.toDate(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDatumZmeny)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDatumZmeny);
        }
        _item.datumZmeny = DatabaseTypeConverter.toDate(_tmp_4);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOblibeny);
        _item.oblibeny = _tmp_5 != 0;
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
    // Counts every row, whatever its system, valid or grid value.
    final String _sql = "SELECT COUNT(*) FROM Pattern";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public int getMyPatternsCount() {
    // Only rows whose system is exactly 0 are counted; rows with 1 or NULL are left out.
    final String _sql = "SELECT COUNT(*) FROM Pattern WHERE system=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public List<BlockListItem> getBlockListItemsByValues(SupportSQLiteQuery strVersion) {
    // Runs a query built by the caller. The query is not acquired here, so it is not released here
    // either; only the cursor is closed.
    final Cursor _cursor = __db.query(strVersion);
    try {
      // getColumnIndex returns -1 when the caller's query lacks a column, and the checks below
      // then leave that field unset instead of throwing, unlike the fixed-SQL overload.
      final int _cursorIndexOfIdPattern = _cursor.getColumnIndex("idPattern");
      final int _cursorIndexOfName = _cursor.getColumnIndex("name");
      final List<BlockListItem> _result = new ArrayList<BlockListItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlockListItem _item;
        _item = new BlockListItem();
        if (_cursorIndexOfIdPattern != -1) {
          _item.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
        }
        if (_cursorIndexOfName != -1) {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
