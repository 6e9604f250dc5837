/*
 * Queues every task and hands queued tasks to the delegate executor in FIFO order while not
 * paused. execute() enqueues and then drains, and resume() clears the flag and drains what built
 * up during the pause. The volatile paused flag is checked again after each hand-off, so a pause()
 * from another thread stops the drain after the current task.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.firebase.concurrent.PausableExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class PausableQueueExecutor implements PausableExecutor {
    @VisibleForTesting
    public final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    public volatile boolean paused = false;
    public final Executor delegate;

    public PausableQueueExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public final void drain() {
        if (paused) {
            return;
        }
        Runnable runnable = taskQueue.poll();
        while (runnable != null) {
            delegate.execute(runnable);
            if (!paused) {
                runnable = taskQueue.poll();
                continue;
            }
            // Ends the loop; the remaining tasks wait in the queue for the next resume() or
            // execute().
            runnable = null;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        taskQueue.offer(runnable);
        drain();
    }

    @Override
    public final boolean isPaused() {
        return paused;
    }

    @Override
    public final void pause() {
        paused = true;
    }

    @Override
    public final void resume() {
        paused = false;
        drain();
    }
}
