/*
 * Binds a QuiltTable to an UPDATE of the Quilt row that has the same idQuilt; QuiltDao_Impl.update
 * runs it through handle.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;

public final class QuiltUpdateAdapter extends EntityDeletionOrUpdateAdapter<QuiltTable> {
    public QuiltUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the five SET values in column order, then binds the id again at position 6 for the
     * WHERE clause. Both id slots take the same value, so a quilt whose id was changed in memory
     * updates no row. A null id binds NULL, which matches nothing.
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
        if (quilt.idQuilt == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, quilt.idQuilt);
        }
    }

    /**
     * OR ABORT makes any constraint clash throw and undoes this statement.
     */
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `Quilt` SET `idQuilt` = ?,`json` = ?,`name` = ?,`datum_vytvoreni` = ?,`datum_zmeny` = ? WHERE `idQuilt` = ?";
    }
}
