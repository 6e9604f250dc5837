/*
 * Runnable with two behaviours chosen by type; each branch casts obj to a different class.
 */
package unnamed

import android.util.Log
import androidx.room.QueryInterceptorStatement

private class QueryNotifyRunnable(private val obj: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Type 0 passes the statement's b and e to its d.onQuery.
                val that = obj as QueryInterceptorStatement
                that.d.onQuery(that.b, that.e)
            }
            else -> {
                val that = obj as com.google.firebase.messaging.e.a
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${that.a.action} finishing.")
                that.b.trySetResult(null)
            }
        }
    }
}
