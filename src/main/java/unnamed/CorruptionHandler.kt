/*
 * Bridges the framework SQLite corruption callback to a SupportSQLiteOpenHelper callback.
 */
package unnamed

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

private class CorruptionHandler(
    private val callback: SupportSQLiteOpenHelper.Callback,
    private val dbRef: FrameworkSQLiteOpenHelper.a,
) : DatabaseErrorHandler {
    override fun onCorruption(dbObj: SQLiteDatabase) {
        // The raw SQLiteDatabase goes through getWrappedDb together with dbRef, so the callback
        // receives the wrapped database rather than the framework object.
        callback.onCorruption(FrameworkSQLiteOpenHelper.OpenHelper.h.getWrappedDb(dbRef, dbObj))
    }
}
