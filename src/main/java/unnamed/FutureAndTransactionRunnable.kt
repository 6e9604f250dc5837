/*
 * Runs one of three actions on target, chosen by mode, and casts target to the type that action
 * needs. Unlike the other mode runnables, no mode throws here: every mode other than 0 and 1 takes
 * the query path.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import com.google.common.util.concurrent.JdkFutureAdapters
import com.google.common.util.concurrent.Uninterruptibles

class FutureAndTransactionRunnable (target: Any, mode: Int) : Runnable {

    public override fun run() {
        when (mode) {
            0 -> DelayMetCommandHandler.a(target as DelayMetCommandHandler)
            1 -> {
                val adapter = target as JdkFutureAdapters.a<*>

                try {
                    Uninterruptibles.getUninterruptibly(adapter.d)
                } catch (e: Throwable) {
                    // The outcome is ignored; the listeners run either way
                }
                adapter.b.execute()
            }
            else -> {
                val db = target as QueryInterceptorDatabase
                // The statement text is reported with an empty argument list.
                db.c.onQuery("BEGIN EXCLUSIVE TRANSACTION", emptyList())
            }
        }
    }

    @JvmField
    val target: Any

    @JvmField
    val mode: Int

    init {
        this.target = target
        this.mode = mode
    }
}
