/*
 * Carries out ColorMappingDao against a RoomDatabase. Everything the constructor builds is reused
 * by the methods: the insert adapter, the delete adapter and one shared DELETE statement. Each
 * write runs inside a database transaction that endTransaction closes in a finally block, so a
 * write that throws is rolled back. Each read binds its arguments into a pooled RoomSQLiteQuery
 * and copies cursor rows into new ColorMappingTable objects. It then closes the cursor and returns
 * the query to the pool, even on failure.
 */
package cz.belremex.quiltcat.repository.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.repository.database.entity.ColorMappingTable;

import java.util.ArrayList;
import java.util.List;

public final class ColorMappingDao_Impl implements ColorMappingDao {
	private final RoomDatabase __db;

	/**
	 * Builds and binds the INSERT statement for one entity, used only by insert.
	 */
	private final EntityInsertionAdapter<ColorMappingTable> __insertionAdapterOfColorMappingTable;

	/**
	 * Builds and binds the DELETE-by-key statement, used only by delete.
	 */
	private final EntityDeletionOrUpdateAdapter<ColorMappingTable> __deletionAdapterOfColorMappingTable;

	/**
	 * A single compiled statement shared by all deleteByIdPattern calls; each call must acquire it
	 * and release it once done.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteByIdPattern;

	public ColorMappingDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfColorMappingTable = new EntityInsertionAdapter<ColorMappingTable>(__db) {
			@Override
			public String createQuery() {
				// With OR ABORT, a row that breaks a table constraint makes the statement fail and
				// throw instead of being skipped or replaced.
				return "INSERT OR ABORT INTO `ColorMapping`(`idPattern`,`color`,`image`) VALUES (?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ColorMappingTable value) {
				// Parameter indexes 1 to 3 follow the column order idPattern, color, image; a null
				// field is bound as SQL NULL.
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
				if (value.image == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.image);
				}
			}
		};
		this.__deletionAdapterOfColorMappingTable = new EntityDeletionOrUpdateAdapter<ColorMappingTable>(__db) {
			@Override
			public String createQuery() {
				// Rows are matched on idPattern and color only, so the entity's image is ignored.
				// Every row with that pair is removed. If either field is null, the comparison
				// with NULL never matches and nothing is deleted.
				return "DELETE FROM `ColorMapping` WHERE `idPattern` = ? AND `color` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ColorMappingTable value) {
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
			}
		};
		this.__preparedStmtOfDeleteByIdPattern = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM ColorMapping WHERE idPattern = ?";
				return _query;
			}
		};
	}

	@Override
	public void insert(final ColorMappingTable colorMapping) {
		// If insert throws before setTransactionSuccessful, endTransaction in the finally block
		// rolls the transaction back.
		__db.beginTransaction();
		try {
			__insertionAdapterOfColorMappingTable.insert(colorMapping);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void delete(final ColorMappingTable colorMapping) {
		__db.beginTransaction();
		try {
			__deletionAdapterOfColorMappingTable.handle(colorMapping);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public int deleteByIdPattern(final String idPattern) {
		// The statement is acquired before the transaction starts and released only after it ends,
		// so the shared statement stays with this call for the whole update.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdPattern.acquire();
		__db.beginTransaction();
		try {
			int _argIndex = 1;
			if (idPattern == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, idPattern);
			}
			// executeUpdateDelete returns the number of rows removed, for example 0 when the
			// pattern has no mappings.
			final int _result = _stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteByIdPattern.release(_stmt);
		}
	}

	@Override
	public List<ColorMappingTable> getByIdPattern(final String idPattern) {
		final String _sql = "SELECT * FROM ColorMapping WHERE idPattern = ?";
		// The 1 is the number of bind arguments the pooled query must hold; release in the finally
		// block returns it to the pool.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (idPattern == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, idPattern);
		}
		final Cursor _cursor = __db.query(_statement);
		try {
			// Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if
			// the result lacks that column.
			final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
			final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
			final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
			// The list is sized from the row count, and an unmatched pattern gives an empty list,
			// not null.
			final List<ColorMappingTable> _result = new ArrayList<ColorMappingTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final ColorMappingTable _item;
				_item = new ColorMappingTable();
				_item.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
				_item.color = _cursor.getString(_cursorIndexOfColor);
				_item.image = _cursor.getString(_cursorIndexOfImage);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public ColorMappingTable getByIdPatternColor(final String idPattern, final String hexColor) {
		final String _sql = "SELECT * FROM ColorMapping WHERE idPattern = ? AND color = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (idPattern == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, idPattern);
		}
		_argIndex = 2;
		if (hexColor == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, hexColor);
		}
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
			final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
			final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
			final ColorMappingTable _result;
			// Only the first row is read; any further matches are ignored.
			if(_cursor.moveToFirst()) {
				_result = new ColorMappingTable();
				_result.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
				_result.color = _cursor.getString(_cursorIndexOfColor);
				_result.image = _cursor.getString(_cursorIndexOfImage);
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
	public List<ColorMappingTable> getByImage(final String image) {
		final String _sql = "SELECT * FROM ColorMapping WHERE image = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (image == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, image);
		}
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfIdPattern = _cursor.getColumnIndexOrThrow("idPattern");
			final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
			final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
			final List<ColorMappingTable> _result = new ArrayList<ColorMappingTable>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final ColorMappingTable _item;
				_item = new ColorMappingTable();
				_item.idPattern = _cursor.getString(_cursorIndexOfIdPattern);
				_item.color = _cursor.getString(_cursorIndexOfColor);
				_item.image = _cursor.getString(_cursorIndexOfImage);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public List<String> selectDisctinctImage() {
		final String _sql = "SELECT DISTINCT image FROM ColorMapping";
		// No bind arguments, so the query is acquired with a count of 0.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = __db.query(_statement);
		try {
			final List<String> _result = new ArrayList<String>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final String _item;
				// Column 0 is the only selected column, image. Rows with a NULL image collapse
				// into at most one null entry under DISTINCT.
				_item = _cursor.getString(0);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
}
