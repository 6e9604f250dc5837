/*
 * Holds the SQL that deletes one quilt by id as a reusable statement; QuiltDao_Impl.delete binds
 * its single placeholder, runs it and releases it.
 */
package cz.belremex.quiltcat.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QuiltDeleteStatement extends SharedSQLiteStatement {
    public QuiltDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        final String _query = "DELETE FROM Quilt WHERE idQuilt = ?";
        return _query;
    }
}
