/*
 * Completes a TaskCompletionSource once a Crashlytics report has been scheduled for sending: a
 * scheduling error fails it, and otherwise it is completed with the report. With awaitDrain set,
 * it first runs an IndexedRunnable on the controller and a latch in a new thread, then waits on
 * that latch.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ScheduleResultCallback implements TransportScheduleCallback {
    public final ReportQueue controller;
    public final TaskCompletionSource result;
    public final boolean awaitDrain;
    public final CrashlyticsReportWithSessionId report;

    public ScheduleResultCallback(ReportQueue controller, TaskCompletionSource result, boolean awaitDrain, CrashlyticsReportWithSessionId report) {
        this.controller = controller;
        this.result = result;
        this.awaitDrain = awaitDrain;
        this.report = report;
    }

    @Override
    public void onSchedule(Exception exception) {
        if (exception != null) {
            // The trySet calls leave an already completed source as it is instead of throwing.
            result.trySetException(exception);
        } else {
            if (awaitDrain) {
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                Thread drainEventFileQueueThread = new Thread(new IndexedRunnable(2, controller, countDownLatch));
                drainEventFileQueueThread.start();
                // This blocks the callback's thread for at most 2000 ms; the result is set
                // afterwards whether or not the latch reached zero.
                Utils.awaitUninterruptibly(
                        countDownLatch, 2000, TimeUnit.MILLISECONDS);
            }
            result.trySetResult(report);
        }
    }
}
