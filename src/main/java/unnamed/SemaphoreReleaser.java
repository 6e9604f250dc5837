/*
 * Holds a queue of tasks and a semaphore whose permit count caps how many of them run on the
 * executor at once.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

/**
 * Runs queued tasks on an executor, as many at a time as the semaphore has permits; each task
 * (TaskRunnable kind 1) gives its permit back and schedules the next one.
 */
public final class SemaphoreReleaser {
    public final Semaphore semaphore;
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SemaphoreReleaser(Executor executor, int permits) {
        this.executor = executor;
        this.semaphore = new Semaphore(permits);
    }

    /**
     * Synchronized so the empty check and the poll see the same queue. A task is taken only after
     * a permit is acquired, so with no permit free it waits in the queue, and with 0 permits none
     * ever starts.
     */
    public synchronized void scheduleNext() {
        if (!tasks.isEmpty() && semaphore.tryAcquire()) {
            executor.execute(new TaskRunnable(1, this, tasks.poll()));
        }
    }
}
