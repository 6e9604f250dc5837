/*
 * A Runnable that passes the manager's processor, database, configuration and schedulers, with the
 * request's spec and tags, to WorkerUpdater.a, then completes the given future with the returned
 * value or with the thrown error.
 */
package unnamed

import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture

class WorkUpdateTask(
    val future: SettableFuture<Any?>,
    val workManager: WorkManagerImpl,
    val workRequest: WorkRequest
) : Runnable {
    override fun run() {
        val manager = workManager
        val request = workRequest
        val resultFuture = future
        // A cancelled future is left untouched and nothing is passed on.
        if (!resultFuture.isCancelled) {
            try {
                val processor = manager.processor
                val workDatabase = manager.workDatabase
                val configuration = manager.configuration
                val schedulers = manager.schedulers
                val workSpec: WorkSpec = request.workSpec
                val set: Set<String> = request.tags
                val listListenableFuture =
                    WorkerUpdater.a(processor, workDatabase, configuration, schedulers, workSpec, set)
                resultFuture.set(listListenableFuture)
            } catch (e: Throwable) {
                resultFuture.setException(e)
            }
        }
    }
}
