/*
 * When run, wraps the stored task and callback in a new CallbackDispatchRunnable and submits it to
 * the executor's delegate; the task itself is not run directly here.
 */
package unnamed;

public final class ExecutorTaskRunnable implements Runnable {
    public final TaskExecutor executor;
    public final Runnable task;
    public final TaskCallbacks.Callback callback;

    public ExecutorTaskRunnable(TaskExecutor executor, Runnable task, TaskCallbacks.DefaultCallback callback) {
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        executor.delegate.execute(new CallbackDispatchRunnable(0, task, callback));
    }
}
