/*
 * Runnable that does no work itself: when run, it submits the task to the owner's executor,
 * wrapped in a PriorityRunnable built from 1, the task and the exception setter.
 */
package unnamed;

public final class ExecutorTaskRunnable2 implements Runnable {
    public final CallbackTaskFactory.ExceptionSetter callback;
    public final TaskExecutor owner;
    public final Runnable task;

    public ExecutorTaskRunnable2(
            TaskExecutor taskExecutor, Runnable runnable, CallbackTaskFactory.DefaultExceptionSetter exceptionSetter) {
        this.owner = taskExecutor;
        this.task = runnable;
        this.callback = exceptionSetter;
    }

    @Override
    public final void run() {
        this.owner.executor.execute(new PriorityRunnable(1, this.task, this.callback));
    }
}
