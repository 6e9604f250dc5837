/*
 * Implements the FabricExtended data-access interface on a RoomDatabase. Writes go through three
 * entity adapters and three shared one-parameter delete statements, all created once in the
 * constructor and kept for the object's life. Each write opens a transaction, runs its statement,
 * marks success and ends the transaction in a finally block, so an exception rolls the change
 * back. Blocking reads acquire a pooled RoomSQLiteQuery, bind arguments, copy cursor rows into
 * FabricExtendedTable, FabricItem or scalar results, then close the cursor and release the query.
 * LiveData reads keep their query for repeated runs and re-execute it whenever the invalidation
 * tracker reports a change to FabricExtended.
 */
package cz.belremex.quiltcat.data.database.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FabricExtendedDao_Impl implements FabricExtendedDao {
  // Every method runs against this database and its transaction state; the adapters and statements
  // below are bound to the same instance.
  public final RoomDatabase __db;

  // Binds all 25 columns into an INSERT OR REPLACE; only insert uses it.
  public final FabricExtendedInsertAdapter __insertionAdapterOfFabricExtendedTable;

  // Deletes by the entity's id_fabric alone; only delete uses it.
  public final FabricExtendedDeleteAdapter __deletionAdapterOfFabricExtendedTable;

  // Rewrites every column of the row matched by id_fabric; only update uses it.
  public final FabricExtendedUpdateAdapter __updateAdapterOfFabricExtendedTable;

  // Each of these three holds one compiled DELETE that a method acquires per call and must release
  // afterwards, so the statement is not rebuilt for every call.
  public final DeleteByShopImageUrlStatement __preparedStmtOfDeleteByShopImageUrl;

  public final DeleteBySourceStatement __preparedStmtOfDeleteBySource;

  public final DeleteByShopCodeStatement __preparedStmtOfDeleteByShopCode;

  // Builds every adapter and shared statement up front against the same database, so later calls
  // only acquire and bind them.
  public FabricExtendedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFabricExtendedTable = new FabricExtendedInsertAdapter(__db);
    this.__deletionAdapterOfFabricExtendedTable = new FabricExtendedDeleteAdapter(__db);
    this.__updateAdapterOfFabricExtendedTable = new FabricExtendedUpdateAdapter(__db);
    this.__preparedStmtOfDeleteByShopImageUrl = new DeleteByShopImageUrlStatement(__db);
    this.__preparedStmtOfDeleteBySource = new DeleteBySourceStatement(__db);
    this.__preparedStmtOfDeleteByShopCode = new DeleteByShopCodeStatement(__db);
  }

  // Writes the whole entity in one transaction and returns the row id reported by
  // insertAndReturnId. Because the adapter uses INSERT OR REPLACE, an entity whose id_fabric
  // matches an existing row replaces that row instead of failing with a key conflict.
  @Override
  public long insert(final FabricExtendedTable fabricTable) {
    // Throws if called from inside a suspending transaction, because this method blocks the
    // calling thread while it holds its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFabricExtendedTable.insertAndReturnId(fabricTable);
      // Reached only if the adapter did not throw; without this mark, endTransaction below rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike, committing or rolling back, so the transaction is never
      // left open.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id_fabric equals the entity's id; all other fields are ignored. An
  // entity with a null id binds NULL, and since id_fabric = NULL is never true in SQL, no row is
  // removed and no error is raised.
  @Override
  public void delete(final FabricExtendedTable fabricTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFabricExtendedTable.handle(fabricTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row whose id matches the entity's id and returns how many rows
  // changed: 1 on a match, 0 when no row has that id or the id is null. A constraint failure under
  // UPDATE OR ABORT throws, skipping setTransactionSuccessful, so the transaction rolls back.
  @Override
  public int update(final FabricExtendedTable fabricTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfFabricExtendedTable.handle(fabricTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose shop_image_url equals the argument and returns the number removed,
  // e.g. three fabrics sharing one image URL give 3. A null argument binds NULL, which equality
  // never matches, so it deletes nothing and returns 0.
  @Override
  public int deleteByShopImageUrl(final String shopImageUrl) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back through release in the finally
    // block, or the shared instance cannot be reused by the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByShopImageUrl.acquire();
    // Parameters are 1-based, matching the single ? in the statement's query.
    int _argIndex = 1;
    if (shopImageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shopImageUrl);
    }
    // Binding happens before the transaction opens; only execution runs inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement stays valid until the transaction is
      // finished, whether execution succeeded or threw.
      __preparedStmtOfDeleteByShopImageUrl.release(_stmt);
    }
  }

  // Same acquire, bind, execute and release sequence as deleteByShopImageUrl, matching on source
  // instead; returns the number of rows deleted, 0 when nothing matches or source is null.
  @Override
  public int deleteBySource(final String source) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySource.acquire();
    int _argIndex = 1;
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySource.release(_stmt);
    }
  }

  // Deletes all rows carrying the given shop_code inside one transaction; the affected-row count
  // from executeUpdateDelete is not passed back, and existsByShopCode is the way to learn
  // beforehand whether any row matches. A null code binds NULL and removes nothing.
  @Override
  public void deleteByShopCode(final String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByShopCode.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByShopCode.release(_stmt);
    }
  }

  // Loads every row as a full FabricExtendedTable, ordered by id_fabric ascending; an empty table
  // yields an empty list, never null.
  @Override
  public List<FabricExtendedTable> getAll() {
    final String _sql = "SELECT * FROM FabricExtended F ORDER BY F.id_fabric";
    // No bound arguments; the pooled query object must be released in finally so it goes back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal; the cursor has to be closed in finally even if
    // mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws at
      // once, so the table must still expose all 25 named columns, including brand, which fills
      // idBrand.
      final int _cursorIndexOfIdFabric = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fabric");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfPreviewImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_path");
      final int _cursorIndexOfRealWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "real_width");
      final int _cursorIndexOfRealHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "real_height");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfLimitIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_included");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_code");
      final int _cursorIndexOfShopImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_image_url");
      final int _cursorIndexOfShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_url");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_manufacturer");
      final int _cursorIndexOfFabricType = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfFabricWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_width");
      final int _cursorIndexOfIdBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_color");
      // Capacity comes from the row count so the list does not grow while filling; each cursor row
      // becomes exactly one element, in cursor order.
      final List<FabricExtendedTable> _result = new ArrayList<FabricExtendedTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FabricExtendedTable _item;
        _item = new FabricExtendedTable();
        final Long _tmpIdFabric;
        // The isNull check keeps SQL NULL as a null Long; reading with getLong alone would turn a
        // NULL id into 0.
        if (_cursor.isNull(_cursorIndexOfIdFabric)) {
          _tmpIdFabric = null;
        } else {
          _tmpIdFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        }
        _item.setIdFabric(_tmpIdFabric);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpPreviewImagePath;
        if (_cursor.isNull(_cursorIndexOfPreviewImagePath)) {
          _tmpPreviewImagePath = null;
        } else {
          _tmpPreviewImagePath = _cursor.getString(_cursorIndexOfPreviewImagePath);
        }
        _item.setPreviewImagePath(_tmpPreviewImagePath);
        // Double columns follow the same rule, so an unset width stays null instead of reading as
        // 0.0.
        final Double _tmpRealWidth;
        if (_cursor.isNull(_cursorIndexOfRealWidth)) {
          _tmpRealWidth = null;
        } else {
          _tmpRealWidth = _cursor.getDouble(_cursorIndexOfRealWidth);
        }
        _item.setRealWidth(_tmpRealWidth);
        final Double _tmpRealHeight;
        if (_cursor.isNull(_cursorIndexOfRealHeight)) {
          _tmpRealHeight = null;
        } else {
          _tmpRealHeight = _cursor.getDouble(_cursorIndexOfRealHeight);
        }
        _item.setRealHeight(_tmpRealHeight);
        final Double _tmpRotation;
        if (_cursor.isNull(_cursorIndexOfRotation)) {
          _tmpRotation = null;
        } else {
          _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        }
        _item.setRotation(_tmpRotation);
        final Date _tmpDateCreated;
        // Dates are stored as a Long and turned back into Date by DatabaseTypeConverter.toDate; a
        // NULL column passes null into that converter.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        _tmpDateCreated = DatabaseTypeConverter.toDate(_tmp);
        _item.setDateCreated(_tmpDateCreated);
        final Date _tmpDateUpdated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _tmpDateUpdated = DatabaseTypeConverter.toDate(_tmp_1);
        _item.setDateUpdated(_tmpDateUpdated);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Boolean _tmpHidden;
        // hidden is a nullable flag: NULL stays null, 0 becomes false and any other integer
        // becomes true, e.g. a stored 2 reads as true.
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        if (_tmp_2 == null) {
          _tmpHidden = null;
        } else {
          _tmpHidden = _tmp_2 != 0;
        }
        _item.setHidden(_tmpHidden);
        final Boolean _tmpLimitIncluded;
        // limit_included is read the same three-way way as hidden, so null, false and true all
        // survive the round trip.
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLimitIncluded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfLimitIncluded);
        }
        if (_tmp_3 == null) {
          _tmpLimitIncluded = null;
        } else {
          _tmpLimitIncluded = _tmp_3 != 0;
        }
        _item.setLimitIncluded(_tmpLimitIncluded);
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        _item.setShopCode(_tmpShopCode);
        final String _tmpShopImageUrl;
        if (_cursor.isNull(_cursorIndexOfShopImageUrl)) {
          _tmpShopImageUrl = null;
        } else {
          _tmpShopImageUrl = _cursor.getString(_cursorIndexOfShopImageUrl);
        }
        _item.setShopImageUrl(_tmpShopImageUrl);
        final String _tmpShopUrl;
        if (_cursor.isNull(_cursorIndexOfShopUrl)) {
          _tmpShopUrl = null;
        } else {
          _tmpShopUrl = _cursor.getString(_cursorIndexOfShopUrl);
        }
        _item.setShopUrl(_tmpShopUrl);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpShopManufacturer;
        if (_cursor.isNull(_cursorIndexOfShopManufacturer)) {
          _tmpShopManufacturer = null;
        } else {
          _tmpShopManufacturer = _cursor.getString(_cursorIndexOfShopManufacturer);
        }
        _item.setShopManufacturer(_tmpShopManufacturer);
        // fabric_type is kept as a nullable Long, so a row without a type stays null rather than
        // 0.
        final Long _tmpFabricType;
        if (_cursor.isNull(_cursorIndexOfFabricType)) {
          _tmpFabricType = null;
        } else {
          _tmpFabricType = _cursor.getLong(_cursorIndexOfFabricType);
        }
        _item.setFabricType(_tmpFabricType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final Double _tmpFabricWidth;
        if (_cursor.isNull(_cursorIndexOfFabricWidth)) {
          _tmpFabricWidth = null;
        } else {
          _tmpFabricWidth = _cursor.getDouble(_cursorIndexOfFabricWidth);
        }
        _item.setFabricWidth(_tmpFabricWidth);
        // The column is named brand but is stored on the entity through setIdBrand.
        final String _tmpIdBrand;
        if (_cursor.isNull(_cursorIndexOfIdBrand)) {
          _tmpIdBrand = null;
        } else {
          _tmpIdBrand = _cursor.getString(_cursorIndexOfIdBrand);
        }
        _item.setIdBrand(_tmpIdBrand);
        // favorite is read without a null check: a NULL value reads as 0 and becomes false, so
        // this flag is never null on the entity.
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        // primary_color is a primitive int; a NULL column reads as 0.
        final int _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getInt(_cursorIndexOfPrimaryColor);
        _item.setPrimaryColor(_tmpPrimaryColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if a row mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every full row whose source equals the argument, in no guaranteed order because the
  // query has no ORDER BY. A null source binds NULL, which matches no row, so the result is an
  // empty list rather than the rows whose source is missing.
  @Override
  public List<FabricExtendedTable> getAllBySource(final String source) {
    final String _sql = "SELECT * FROM FabricExtended WHERE source = ?";
    // One declared argument, matching the single ? placeholder; the count passed to acquire must
    // match what is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (source == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source);
    }
    // The suspending-transaction check runs after binding and before the read, as in the write
    // methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFabric = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fabric");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfPreviewImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_path");
      final int _cursorIndexOfRealWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "real_width");
      final int _cursorIndexOfRealHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "real_height");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfLimitIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_included");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_code");
      final int _cursorIndexOfShopImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_image_url");
      final int _cursorIndexOfShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_url");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_manufacturer");
      final int _cursorIndexOfFabricType = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfFabricWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_width");
      final int _cursorIndexOfIdBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_color");
      // The mapping below repeats getAll field for field; a new column has to be added to each
      // copy of this block and to both the insert and update adapters.
      final List<FabricExtendedTable> _result = new ArrayList<FabricExtendedTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FabricExtendedTable _item;
        _item = new FabricExtendedTable();
        final Long _tmpIdFabric;
        if (_cursor.isNull(_cursorIndexOfIdFabric)) {
          _tmpIdFabric = null;
        } else {
          _tmpIdFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        }
        _item.setIdFabric(_tmpIdFabric);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        final String _tmpPreviewImagePath;
        if (_cursor.isNull(_cursorIndexOfPreviewImagePath)) {
          _tmpPreviewImagePath = null;
        } else {
          _tmpPreviewImagePath = _cursor.getString(_cursorIndexOfPreviewImagePath);
        }
        _item.setPreviewImagePath(_tmpPreviewImagePath);
        final Double _tmpRealWidth;
        if (_cursor.isNull(_cursorIndexOfRealWidth)) {
          _tmpRealWidth = null;
        } else {
          _tmpRealWidth = _cursor.getDouble(_cursorIndexOfRealWidth);
        }
        _item.setRealWidth(_tmpRealWidth);
        final Double _tmpRealHeight;
        if (_cursor.isNull(_cursorIndexOfRealHeight)) {
          _tmpRealHeight = null;
        } else {
          _tmpRealHeight = _cursor.getDouble(_cursorIndexOfRealHeight);
        }
        _item.setRealHeight(_tmpRealHeight);
        final Double _tmpRotation;
        if (_cursor.isNull(_cursorIndexOfRotation)) {
          _tmpRotation = null;
        } else {
          _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        }
        _item.setRotation(_tmpRotation);
        final Date _tmpDateCreated;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        _tmpDateCreated = DatabaseTypeConverter.toDate(_tmp);
        _item.setDateCreated(_tmpDateCreated);
        final Date _tmpDateUpdated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _tmpDateUpdated = DatabaseTypeConverter.toDate(_tmp_1);
        _item.setDateUpdated(_tmpDateUpdated);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _item.setUnit(_tmpUnit);
        final Boolean _tmpHidden;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        if (_tmp_2 == null) {
          _tmpHidden = null;
        } else {
          _tmpHidden = _tmp_2 != 0;
        }
        _item.setHidden(_tmpHidden);
        final Boolean _tmpLimitIncluded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLimitIncluded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfLimitIncluded);
        }
        if (_tmp_3 == null) {
          _tmpLimitIncluded = null;
        } else {
          _tmpLimitIncluded = _tmp_3 != 0;
        }
        _item.setLimitIncluded(_tmpLimitIncluded);
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        _item.setShopCode(_tmpShopCode);
        final String _tmpShopImageUrl;
        if (_cursor.isNull(_cursorIndexOfShopImageUrl)) {
          _tmpShopImageUrl = null;
        } else {
          _tmpShopImageUrl = _cursor.getString(_cursorIndexOfShopImageUrl);
        }
        _item.setShopImageUrl(_tmpShopImageUrl);
        final String _tmpShopUrl;
        if (_cursor.isNull(_cursorIndexOfShopUrl)) {
          _tmpShopUrl = null;
        } else {
          _tmpShopUrl = _cursor.getString(_cursorIndexOfShopUrl);
        }
        _item.setShopUrl(_tmpShopUrl);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.setShopName(_tmpShopName);
        final String _tmpShopManufacturer;
        if (_cursor.isNull(_cursorIndexOfShopManufacturer)) {
          _tmpShopManufacturer = null;
        } else {
          _tmpShopManufacturer = _cursor.getString(_cursorIndexOfShopManufacturer);
        }
        _item.setShopManufacturer(_tmpShopManufacturer);
        final Long _tmpFabricType;
        if (_cursor.isNull(_cursorIndexOfFabricType)) {
          _tmpFabricType = null;
        } else {
          _tmpFabricType = _cursor.getLong(_cursorIndexOfFabricType);
        }
        _item.setFabricType(_tmpFabricType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final Double _tmpFabricWidth;
        if (_cursor.isNull(_cursorIndexOfFabricWidth)) {
          _tmpFabricWidth = null;
        } else {
          _tmpFabricWidth = _cursor.getDouble(_cursorIndexOfFabricWidth);
        }
        _item.setFabricWidth(_tmpFabricWidth);
        final String _tmpIdBrand;
        if (_cursor.isNull(_cursorIndexOfIdBrand)) {
          _tmpIdBrand = null;
        } else {
          _tmpIdBrand = _cursor.getString(_cursorIndexOfIdBrand);
        }
        _item.setIdBrand(_tmpIdBrand);
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        _item.setFavorite(_tmpFavorite);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final int _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getInt(_cursorIndexOfPrimaryColor);
        _item.setPrimaryColor(_tmpPrimaryColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches at most one full row by primary key and wraps it in Optional: empty when no row has
  // that id, otherwise the mapped entity.
  @Override
  public Optional<FabricExtendedTable> get(final long fabricId) {
    final String _sql = "SELECT * FROM FabricExtended F WHERE F.id_fabric = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // fabricId is a primitive long, so unlike the string lookups there is no NULL branch when
    // binding.
    _statement.bindLong(_argIndex, fabricId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFabric = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fabric");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfPreviewImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_path");
      final int _cursorIndexOfRealWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "real_width");
      final int _cursorIndexOfRealHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "real_height");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfLimitIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_included");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_code");
      final int _cursorIndexOfShopImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_image_url");
      final int _cursorIndexOfShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_url");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_manufacturer");
      final int _cursorIndexOfFabricType = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfFabricWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_width");
      final int _cursorIndexOfIdBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_color");
      final FabricExtendedTable _result;
      // moveToFirst reads only the first row; with id_fabric as the match key, any further row for
      // the same id would not be mapped.
      if (_cursor.moveToFirst()) {
        _result = new FabricExtendedTable();
        final Long _tmpIdFabric;
        if (_cursor.isNull(_cursorIndexOfIdFabric)) {
          _tmpIdFabric = null;
        } else {
          _tmpIdFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        }
        _result.setIdFabric(_tmpIdFabric);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final String _tmpPreviewImagePath;
        if (_cursor.isNull(_cursorIndexOfPreviewImagePath)) {
          _tmpPreviewImagePath = null;
        } else {
          _tmpPreviewImagePath = _cursor.getString(_cursorIndexOfPreviewImagePath);
        }
        _result.setPreviewImagePath(_tmpPreviewImagePath);
        final Double _tmpRealWidth;
        if (_cursor.isNull(_cursorIndexOfRealWidth)) {
          _tmpRealWidth = null;
        } else {
          _tmpRealWidth = _cursor.getDouble(_cursorIndexOfRealWidth);
        }
        _result.setRealWidth(_tmpRealWidth);
        final Double _tmpRealHeight;
        if (_cursor.isNull(_cursorIndexOfRealHeight)) {
          _tmpRealHeight = null;
        } else {
          _tmpRealHeight = _cursor.getDouble(_cursorIndexOfRealHeight);
        }
        _result.setRealHeight(_tmpRealHeight);
        final Double _tmpRotation;
        if (_cursor.isNull(_cursorIndexOfRotation)) {
          _tmpRotation = null;
        } else {
          _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        }
        _result.setRotation(_tmpRotation);
        final Date _tmpDateCreated;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        _tmpDateCreated = DatabaseTypeConverter.toDate(_tmp);
        _result.setDateCreated(_tmpDateCreated);
        final Date _tmpDateUpdated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _tmpDateUpdated = DatabaseTypeConverter.toDate(_tmp_1);
        _result.setDateUpdated(_tmpDateUpdated);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final Boolean _tmpHidden;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        if (_tmp_2 == null) {
          _tmpHidden = null;
        } else {
          _tmpHidden = _tmp_2 != 0;
        }
        _result.setHidden(_tmpHidden);
        final Boolean _tmpLimitIncluded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLimitIncluded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfLimitIncluded);
        }
        if (_tmp_3 == null) {
          _tmpLimitIncluded = null;
        } else {
          _tmpLimitIncluded = _tmp_3 != 0;
        }
        _result.setLimitIncluded(_tmpLimitIncluded);
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        _result.setShopCode(_tmpShopCode);
        final String _tmpShopImageUrl;
        if (_cursor.isNull(_cursorIndexOfShopImageUrl)) {
          _tmpShopImageUrl = null;
        } else {
          _tmpShopImageUrl = _cursor.getString(_cursorIndexOfShopImageUrl);
        }
        _result.setShopImageUrl(_tmpShopImageUrl);
        final String _tmpShopUrl;
        if (_cursor.isNull(_cursorIndexOfShopUrl)) {
          _tmpShopUrl = null;
        } else {
          _tmpShopUrl = _cursor.getString(_cursorIndexOfShopUrl);
        }
        _result.setShopUrl(_tmpShopUrl);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _result.setShopName(_tmpShopName);
        final String _tmpShopManufacturer;
        if (_cursor.isNull(_cursorIndexOfShopManufacturer)) {
          _tmpShopManufacturer = null;
        } else {
          _tmpShopManufacturer = _cursor.getString(_cursorIndexOfShopManufacturer);
        }
        _result.setShopManufacturer(_tmpShopManufacturer);
        final Long _tmpFabricType;
        if (_cursor.isNull(_cursorIndexOfFabricType)) {
          _tmpFabricType = null;
        } else {
          _tmpFabricType = _cursor.getLong(_cursorIndexOfFabricType);
        }
        _result.setFabricType(_tmpFabricType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _result.setQuantity(_tmpQuantity);
        final Double _tmpFabricWidth;
        if (_cursor.isNull(_cursorIndexOfFabricWidth)) {
          _tmpFabricWidth = null;
        } else {
          _tmpFabricWidth = _cursor.getDouble(_cursorIndexOfFabricWidth);
        }
        _result.setFabricWidth(_tmpFabricWidth);
        final String _tmpIdBrand;
        if (_cursor.isNull(_cursorIndexOfIdBrand)) {
          _tmpIdBrand = null;
        } else {
          _tmpIdBrand = _cursor.getString(_cursorIndexOfIdBrand);
        }
        _result.setIdBrand(_tmpIdBrand);
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        _result.setFavorite(_tmpFavorite);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final int _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getInt(_cursorIndexOfPrimaryColor);
        _result.setPrimaryColor(_tmpPrimaryColor);
      } else {
        // No row found: null here becomes Optional.empty() through ofNullable below.
        _result = null;
      }
      return Optional.ofNullable(_result);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup and mapping as get, with the query written without the table alias; both return
  // the same result for the same id.
  @Override
  public Optional<FabricExtendedTable> getOptional(final long fabricId) {
    final String _sql = "SELECT * FROM FabricExtended WHERE id_fabric = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fabricId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdFabric = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fabric");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
      final int _cursorIndexOfPreviewImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_path");
      final int _cursorIndexOfRealWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "real_width");
      final int _cursorIndexOfRealHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "real_height");
      final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(_cursor, "rotation");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfLimitIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "limit_included");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_code");
      final int _cursorIndexOfShopImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_image_url");
      final int _cursorIndexOfShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_url");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_manufacturer");
      final int _cursorIndexOfFabricType = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfFabricWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "fabric_width");
      final int _cursorIndexOfIdBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_color");
      final FabricExtendedTable _result;
      // Indices were resolved by name above, so the column order of SELECT * does not affect this
      // mapping, unlike the positional reads in getByShopCode.
      if (_cursor.moveToFirst()) {
        _result = new FabricExtendedTable();
        final Long _tmpIdFabric;
        if (_cursor.isNull(_cursorIndexOfIdFabric)) {
          _tmpIdFabric = null;
        } else {
          _tmpIdFabric = _cursor.getLong(_cursorIndexOfIdFabric);
        }
        _result.setIdFabric(_tmpIdFabric);
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.setSource(_tmpSource);
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
        final String _tmpPreviewImagePath;
        if (_cursor.isNull(_cursorIndexOfPreviewImagePath)) {
          _tmpPreviewImagePath = null;
        } else {
          _tmpPreviewImagePath = _cursor.getString(_cursorIndexOfPreviewImagePath);
        }
        _result.setPreviewImagePath(_tmpPreviewImagePath);
        final Double _tmpRealWidth;
        if (_cursor.isNull(_cursorIndexOfRealWidth)) {
          _tmpRealWidth = null;
        } else {
          _tmpRealWidth = _cursor.getDouble(_cursorIndexOfRealWidth);
        }
        _result.setRealWidth(_tmpRealWidth);
        final Double _tmpRealHeight;
        if (_cursor.isNull(_cursorIndexOfRealHeight)) {
          _tmpRealHeight = null;
        } else {
          _tmpRealHeight = _cursor.getDouble(_cursorIndexOfRealHeight);
        }
        _result.setRealHeight(_tmpRealHeight);
        final Double _tmpRotation;
        if (_cursor.isNull(_cursorIndexOfRotation)) {
          _tmpRotation = null;
        } else {
          _tmpRotation = _cursor.getDouble(_cursorIndexOfRotation);
        }
        _result.setRotation(_tmpRotation);
        final Date _tmpDateCreated;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        _tmpDateCreated = DatabaseTypeConverter.toDate(_tmp);
        _result.setDateCreated(_tmpDateCreated);
        final Date _tmpDateUpdated;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _tmpDateUpdated = DatabaseTypeConverter.toDate(_tmp_1);
        _result.setDateUpdated(_tmpDateUpdated);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final Boolean _tmpHidden;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
        }
        if (_tmp_2 == null) {
          _tmpHidden = null;
        } else {
          _tmpHidden = _tmp_2 != 0;
        }
        _result.setHidden(_tmpHidden);
        final Boolean _tmpLimitIncluded;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLimitIncluded)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfLimitIncluded);
        }
        if (_tmp_3 == null) {
          _tmpLimitIncluded = null;
        } else {
          _tmpLimitIncluded = _tmp_3 != 0;
        }
        _result.setLimitIncluded(_tmpLimitIncluded);
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        _result.setShopCode(_tmpShopCode);
        final String _tmpShopImageUrl;
        if (_cursor.isNull(_cursorIndexOfShopImageUrl)) {
          _tmpShopImageUrl = null;
        } else {
          _tmpShopImageUrl = _cursor.getString(_cursorIndexOfShopImageUrl);
        }
        _result.setShopImageUrl(_tmpShopImageUrl);
        final String _tmpShopUrl;
        if (_cursor.isNull(_cursorIndexOfShopUrl)) {
          _tmpShopUrl = null;
        } else {
          _tmpShopUrl = _cursor.getString(_cursorIndexOfShopUrl);
        }
        _result.setShopUrl(_tmpShopUrl);
        final String _tmpShopName;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _tmpShopName = null;
        } else {
          _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        }
        _result.setShopName(_tmpShopName);
        final String _tmpShopManufacturer;
        if (_cursor.isNull(_cursorIndexOfShopManufacturer)) {
          _tmpShopManufacturer = null;
        } else {
          _tmpShopManufacturer = _cursor.getString(_cursorIndexOfShopManufacturer);
        }
        _result.setShopManufacturer(_tmpShopManufacturer);
        final Long _tmpFabricType;
        if (_cursor.isNull(_cursorIndexOfFabricType)) {
          _tmpFabricType = null;
        } else {
          _tmpFabricType = _cursor.getLong(_cursorIndexOfFabricType);
        }
        _result.setFabricType(_tmpFabricType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Double _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
        }
        _result.setQuantity(_tmpQuantity);
        final Double _tmpFabricWidth;
        if (_cursor.isNull(_cursorIndexOfFabricWidth)) {
          _tmpFabricWidth = null;
        } else {
          _tmpFabricWidth = _cursor.getDouble(_cursorIndexOfFabricWidth);
        }
        _result.setFabricWidth(_tmpFabricWidth);
        final String _tmpIdBrand;
        if (_cursor.isNull(_cursorIndexOfIdBrand)) {
          _tmpIdBrand = null;
        } else {
          _tmpIdBrand = _cursor.getString(_cursorIndexOfIdBrand);
        }
        _result.setIdBrand(_tmpIdBrand);
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        _result.setFavorite(_tmpFavorite);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
        final int _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getInt(_cursorIndexOfPrimaryColor);
        _result.setPrimaryColor(_tmpPrimaryColor);
      } else {
        _result = null;
      }
      return Optional.ofNullable(_result);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Answers whether any row has this shop_code without loading rows: EXISTS yields a single
  // integer, 1 or 0, read at position 0. A null shopCode binds NULL and the answer is false.
  @Override
  public boolean existsByShopCode(final String shopCode) {
    final String _sql = "SELECT EXISTS(SELECT * FROM FabricExtended WHERE shop_code = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS always produces one row; the else branch covers only an empty cursor and defaults
      // to false.
      if (_cursor.moveToFirst()) {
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

  // Same single-integer EXISTS check as existsByShopCode, on shop_image_url; e.g. one matching row
  // gives 1, so true, and none gives 0, so false.
  @Override
  public boolean existsShopImageUrl(final String shopImageUrl) {
    final String _sql = "SELECT EXISTS(SELECT * FROM FabricExtended WHERE shop_image_url = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopImageUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopImageUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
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

  // Returns lightweight FabricItem rows holding id, name, preview path and primary color for one
  // shop_code, in no set order. Columns are read by position 0 to 3, so the SELECT list must stay
  // in the order id_fabric, name, preview_image_path, primary_color.
  @Override
  public List<FabricItem> getByShopCode(final String shopCode) {
    final String _sql = "SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.shop_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shopCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shopCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every matching row becomes one FabricItem; no matches give an empty list.
      final List<FabricItem> _result = new ArrayList<FabricItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FabricItem _item;
        _item = new FabricItem();
        final Long _tmpIdFabric;
        if (_cursor.isNull(0)) {
          _tmpIdFabric = null;
        } else {
          _tmpIdFabric = _cursor.getLong(0);
        }
        _item.setIdFabric(_tmpIdFabric);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item.setName(_tmpName);
        final String _tmpPreviewImagePath;
        if (_cursor.isNull(2)) {
          _tmpPreviewImagePath = null;
        } else {
          _tmpPreviewImagePath = _cursor.getString(2);
        }
        _item.setPreviewImagePath(_tmpPreviewImagePath);
        final int _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getInt(3);
        _item.setPrimaryColor(_tmpPrimaryColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows whose limit_included equals 1; rows holding 0 or NULL there are not counted.
  // COUNT(*) always returns one row, so the 0 fallback applies only to an empty cursor.
  @Override
  public int getCountLimited() {
    final String _sql = "SELECT COUNT(*) FROM FabricExtended F WHERE F.limit_included = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  // Observable list of at most limit non-hidden favorites sorted by name. A row needs hidden
  // exactly 0 and favorite exactly 1, so a NULL hidden excludes it. With limit 20 and 50 matching
  // rows, the first 20 by name come back; in SQLite a negative limit places no upper bound.
  @Override
  public LiveData<List<FabricItem>> getAllVisibleFavoriteByName(final int limit) {
    final String _sql = "SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.hidden = 0 AND F.favorite = 1 ORDER BY F.name LIMIT ?";
    // The query is acquired and bound once here and reused on every re-run, which is why it is not
    // released inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // Registers on the FabricExtended table with inTransaction false; the Callable runs when the
    // LiveData becomes active and again after each change to that table, producing a new list each
    // time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FabricExtended"}, false, new Callable<List<FabricItem>>() {
      @Override
      @Nullable
      public List<FabricItem> call() throws Exception {
        // A new cursor for each run, closed in finally, while the shared query stays open for the
        // next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FabricItem> _result = new ArrayList<FabricItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FabricItem _item;
            _item = new FabricItem();
            final Long _tmpIdFabric;
            if (_cursor.isNull(0)) {
              _tmpIdFabric = null;
            } else {
              _tmpIdFabric = _cursor.getLong(0);
            }
            _item.setIdFabric(_tmpIdFabric);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final String _tmpPreviewImagePath;
            if (_cursor.isNull(2)) {
              _tmpPreviewImagePath = null;
            } else {
              _tmpPreviewImagePath = _cursor.getString(2);
            }
            _item.setPreviewImagePath(_tmpPreviewImagePath);
            final int _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getInt(3);
            _item.setPrimaryColor(_tmpPrimaryColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query returns to the pool only when this Callable is finalized, because the LiveData
      // may re-run it any number of times before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Like getAllVisibleFavoriteByName without the favorite filter: the first limit rows with hidden
  // = 0, sorted by name, recomputed after each change to FabricExtended.
  @Override
  public LiveData<List<FabricItem>> getAllVisibleByName(final int limit) {
    final String _sql = "SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.hidden = 0 ORDER BY F.name LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FabricExtended"}, false, new Callable<List<FabricItem>>() {
      @Override
      @Nullable
      public List<FabricItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows map by position as in getByShopCode; name and preview path may be null, while
          // primary color falls back to 0.
          final List<FabricItem> _result = new ArrayList<FabricItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FabricItem _item;
            _item = new FabricItem();
            final Long _tmpIdFabric;
            if (_cursor.isNull(0)) {
              _tmpIdFabric = null;
            } else {
              _tmpIdFabric = _cursor.getLong(0);
            }
            _item.setIdFabric(_tmpIdFabric);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final String _tmpPreviewImagePath;
            if (_cursor.isNull(2)) {
              _tmpPreviewImagePath = null;
            } else {
              _tmpPreviewImagePath = _cursor.getString(2);
            }
            _item.setPreviewImagePath(_tmpPreviewImagePath);
            final int _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getInt(3);
            _item.setPrimaryColor(_tmpPrimaryColor);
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

  // Observable list of every non-hidden row whose primary color equals the argument, sorted by
  // name, with no limit. The int is bound as a long, so a negative color keeps its sign; color 0
  // matches rows that stored 0, not rows whose color is NULL.
  @Override
  public LiveData<List<FabricItem>> getAllVisibleByPrimaryColor(final int color) {
    final String _sql = "SELECT F.id_fabric, F.name, F.preview_image_path, F.primary_color FROM FabricExtended F WHERE F.hidden = 0 AND F.primary_color = ? ORDER BY F.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, color);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FabricExtended"}, false, new Callable<List<FabricItem>>() {
      @Override
      @Nullable
      public List<FabricItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<FabricItem> _result = new ArrayList<FabricItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FabricItem _item;
            _item = new FabricItem();
            final Long _tmpIdFabric;
            if (_cursor.isNull(0)) {
              _tmpIdFabric = null;
            } else {
              _tmpIdFabric = _cursor.getLong(0);
            }
            _item.setIdFabric(_tmpIdFabric);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item.setName(_tmpName);
            final String _tmpPreviewImagePath;
            if (_cursor.isNull(2)) {
              _tmpPreviewImagePath = null;
            } else {
              _tmpPreviewImagePath = _cursor.getString(2);
            }
            _item.setPreviewImagePath(_tmpPreviewImagePath);
            final int _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getInt(3);
            _item.setPrimaryColor(_tmpPrimaryColor);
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

  // Observable ascending list of each distinct non-zero primary color, hidden rows included; e.g.
  // stored colors 5, 0, 5, 3 give [3, 5]. The condition primary_color != 0 also leaves out NULL,
  // because a comparison with NULL is never true.
  @Override
  public LiveData<List<Integer>> getDistinctPrimaryColors() {
    final String _sql = "SELECT DISTINCT F.primary_color FROM FabricExtended F WHERE primary_color != 0 ORDER BY primary_color";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FabricExtended"}, false, new Callable<List<Integer>>() {
      @Override
      @Nullable
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result.add(_tmp);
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

  // Observable count of rows with hidden = 0; rows whose hidden is 1 or NULL are not counted. The
  // value is recomputed after every change to FabricExtended.
  @Override
  public LiveData<Integer> getValidCountLiveData() {
    final String _sql = "SELECT COUNT(*) FROM FabricExtended F WHERE F.hidden = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FabricExtended"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT(*) yields a number, so null is emitted only if the cursor were to hold no row.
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

  // Observable form of getCountLimited: the same limit_included = 1 count, re-emitted after table
  // changes, e.g. switching one row's flag from 0 to 1 raises the value by one on the next run.
  @Override
  public LiveData<Integer> getCountLimitedLiveData() {
    final String _sql = "SELECT COUNT(*) FROM FabricExtended F WHERE F.limit_included = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FabricExtended"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every conversion in this class calls DatabaseTypeConverter through static
  // methods, so no converter instance has to be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
