/*
 * When called, wraps the delegate callable and callback in an IndexedTaskRunner with index 0,
 * submits it to the executor's ExecutorService and returns the resulting Future.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ExecutorSubmitCallable implements Callable {
    public final TaskExecutor executor;
    public final Callable delegate;
    public final CallbackTaskFactory.ResultSink callback;

    public ExecutorSubmitCallable(TaskExecutor executor, Callable delegate, CallbackTaskFactory.ExceptionSetter callback) {
        this.executor = executor;
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        TaskExecutor taskExecutor = executor;
        // Throws NullPointerException here if the executor is null, before anything is submitted.
        taskExecutor.getClass();
        IndexedTaskRunner runner = new IndexedTaskRunner(0, delegate, this.callback);
        return taskExecutor.executorService.submit(runner);
    }
}
