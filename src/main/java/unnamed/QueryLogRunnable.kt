/*
 * Reports one SQL statement, with no bind arguments, to the database's query callback.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase

private class QueryLogRunnable(
    private val database: QueryInterceptorDatabase,
    private val sql: String
) : Runnable {
    override fun run() {
        database.queryCallback.onQuery(sql, emptyList())
    }
}
