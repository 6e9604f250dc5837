/*
 * Insert adapter for Brand rows: it supplies the INSERT OR REPLACE statement and binds one
 * BrandTable's fields to its five placeholders, writing null fields as SQL NULL.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.belremex.quiltcat.data.database.entity.BrandTable;

public final class InsertAdapter extends EntityInsertionAdapter<BrandTable> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholder positions follow this column list, so bind must use index 1 for id through 5
        // for hidden; reordering one means reordering the other.
        return "INSERT OR REPLACE INTO `Brand` (`id`,`name`,`bargello`,`url`,`hidden`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, BrandTable value) {
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getName());
        }
        if (value.getBargello() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getBargello());
        }
        if (value.getUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getUrl());
        }
        // hidden is written as 1 for true, 0 for false and NULL when unset, which matches the
        // nonzero test BrandDao_Impl uses when reading it back.
        final Integer _tmp;
        if (value.getHidden() == null) {
            _tmp = null;
        } else {
            _tmp = value.getHidden() ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, _tmp);
        }
    }
}
