/*
 * Runnable that reports an executed query's SQL and the program's cached bind arguments to the
 * database's c.onQuery.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

private class QueryCallbackNotifier(
    private val database: QueryInterceptorDatabase,
    private val query: SupportSQLiteQuery,
    private val program: QueryInterceptorProgram,
) : Runnable {
    override fun run() {
        // bindArgsCache is read when run executes, not when the runnable is built, so it reflects
        // the cache at that moment.
        database.c.onQuery(query.sql, program.bindArgsCache)
    }
}
