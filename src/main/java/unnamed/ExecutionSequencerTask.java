/*
 * Reacts to completion or cancellation around an ExecutionSequencer step. If the input future is
 * already done, the output future is set to follow the chained future. Otherwise, if the watched
 * future was cancelled, it moves the state from NOT_RUN to CANCELLED and cancels the input without
 * interrupting it.
 */
package unnamed;

import com.google.common.util.concurrent.ExecutionSequencer;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class ExecutionSequencerTask implements Runnable {
    public final com.google.common.util.concurrent.s input;
    public final SettableFuture output;
    public final ListenableFuture chained;
    public final ListenableFuture watched;
    public final ExecutionSequencer.d state;

    public ExecutionSequencerTask(com.google.common.util.concurrent.s input, SettableFuture output, ListenableFuture chained, ListenableFuture watched, ExecutionSequencer.d state) {
        this.input = input;
        this.output = output;
        this.chained = chained;
        this.watched = watched;
        this.state = state;
    }

    @Override
    public final void run() {
        FluentFuture.TrustedFuture inputFuture = this.input;
        if (inputFuture.isDone()) {
            this.output.setFuture(this.chained);
            return;
        }
        // If the input is not done and the watched future was not cancelled, run() does nothing.
        if (this.watched.isCancelled()) {
            int stateValue = ExecutionSequencer.d.e;
            ExecutionSequencer.RunningState notRun = ExecutionSequencer.RunningState.NOT_RUN;
            ExecutionSequencer.RunningState cancelled = ExecutionSequencer.RunningState.CANCELLED;
            // The compare-and-set lets only one caller win the transition; once the state has left
            // NOT_RUN, the input is not cancelled.
            if (this.state.compareAndSet(notRun, cancelled)) {
                inputFuture.cancel(false);
            }
        }
    }
}
