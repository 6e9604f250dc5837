/*
 * Writes a PatternTable entity into the Pattern table and overwrites any row it conflicts with.
 * createQuery supplies an INSERT with seventeen placeholders. bind fills them in column order from
 * the entity's getters, turning nullable strings and dates into SQL NULL and booleans into
 * integers.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.PatternTable;

public final class PatternInsertOrReplaceAdapter extends EntityInsertionAdapter<PatternTable> {
  public PatternInsertOrReplaceAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, SQLite deletes any existing row that would break a uniqueness constraint
    // and then inserts this one. Saving an entity whose key already exists therefore replaces the
    // whole row.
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
    // The nullable Boolean system stays three-valued: null binds SQL NULL, true binds 1 and false
    // binds 0.
    final Integer _tmp;
    if (value.getSystem() == null) {
      _tmp = null;
    } else {
      _tmp = value.getSystem() ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp);
    }
    // change, valid and oblibeny pass through DatabaseTypeConverter.toInt into an int and are
    // bound with bindLong, so these columns never receive NULL here.
    final int _tmp_1;
    _tmp_1 = DatabaseTypeConverter.toInt(value.isChange());
    stmt.bindLong(5, _tmp_1);
    // idProdukt, patches, colors and pieces are bound straight from their getters with no null
    // branch.
    stmt.bindLong(6, value.getIdProdukt());
    final int _tmp_2;
    _tmp_2 = DatabaseTypeConverter.toInt(value.isValid());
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
    // Both dates go through DatabaseTypeConverter.fromDate. A null Long result binds SQL NULL in
    // slot 15 or 16.
    final Long _tmp_3;
    _tmp_3 = DatabaseTypeConverter.fromDate(value.getDatumVytvoreni());
    if (_tmp_3 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, _tmp_3);
    }
    final Long _tmp_4;
    _tmp_4 = DatabaseTypeConverter.fromDate(value.getDatumZmeny());
    if (_tmp_4 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, _tmp_4);
    }
    final int _tmp_5;
    _tmp_5 = DatabaseTypeConverter.toInt(value.isOblibeny());
    stmt.bindLong(17, _tmp_5);
  }
}
