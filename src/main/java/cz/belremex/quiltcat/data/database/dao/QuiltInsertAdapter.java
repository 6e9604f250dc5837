/*
 * Binds the fields of a QuiltTable to the quilt INSERT so Room can write one row per entity.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;

public final class QuiltInsertAdapter extends EntityInsertionAdapter<QuiltTable> {
    public QuiltInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Positions 1 to 5 must follow the column list in createQuery. Null strings become SQL NULL.
     * Dates pass through DatabaseTypeConverter.fromDate and are bound as longs, and a null result
     * also binds NULL.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, QuiltTable quilt) {
        if (quilt.idQuilt == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, quilt.idQuilt);
        }
        if (quilt.json == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, quilt.json);
        }
        if (quilt.name == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, quilt.name);
        }
        final Long _tmp;
        _tmp = DatabaseTypeConverter.fromDate(quilt.datumVytvoreni);
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DatabaseTypeConverter.fromDate(quilt.datumZmeny);
        if (_tmp_1 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, _tmp_1);
        }
    }

    /**
     * OR ABORT makes a clash on a unique or primary key throw and undo this statement, instead of
     * replacing or skipping the row.
     */
    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `Quilt` (`idQuilt`,`json`,`name`,`datum_vytvoreni`,`datum_zmeny`) VALUES (?,?,?,?,?)";
    }
}
