/*
 * A fixed-size thread pool with three threads by default whose queue orders tasks by priority.
 * submit wraps each task in a comparable FutureTask so the priority queue can sort it.
 */
package com.squareup.picasso;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class o extends ThreadPoolExecutor {
    /**
     * Sets the core and maximum sizes to the same value so the pool stays fixed-size.
     */
    public final void a(int size) {
        this.setCorePoolSize(size);
        this.setMaximumPoolSize(size);
    }

    @Override
    public final Future<?> submit(Runnable task) {
        // The cast requires every submitted Runnable to be a c; any other type throws
        // ClassCastException here.
        a future = new a((c) task);
        this.execute(future);
        return future;
    }

    public o() {
        super(3, 3, 0L, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>(),
                new t.b());
    }

    public static final class a extends FutureTask<c> implements Comparable {

        public final c a;


        @Override
        public final int compareTo(Object other) {
            // The queue takes the smallest first. A higher ordinal of s sorts earlier, and ties
            // fall back to ascending a.
            if (this.a.s == ((a) other).a.s) {
                return this.a.a - ((a) other).a.a;
            } else {
                return ((a) other).a.s.ordinal() - this.a.s.ordinal();
            }
        }

        public a(c task) {
            super(task, null);
            this.a = task;
        }
    }
}
