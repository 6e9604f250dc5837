/*
 * Thread factory that lets a delegate create each thread and then applies only the settings that
 * are non-null: a numbered name, the daemon flag, the priority and an uncaught exception handler.
 * Null settings leave the delegate's values in place.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String nameFormat;
    /**
     * Counter for thread names; it advances only when nameFormat is set.
     */
    public final AtomicLong counter;
    public final Boolean daemon;
    public final Integer priority;
    public final Thread.UncaughtExceptionHandler uncaughtHandler;

    public NamedThreadFactory(
            ThreadFactory delegate,
            String nameFormat,
            AtomicLong counter,
            Boolean daemon,
            Integer priority,
            Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.counter = counter;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtHandler = uncaughtHandler;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread result = delegate.newThread(runnable);
        if (nameFormat != null) {
            // Locale.ROOT keeps the digits ASCII; e.g. "worker-%d" with the counter at 0 names
            // threads worker-0, then worker-1. A specifier that rejects a long throws
            // IllegalFormatConversionException.
            result.setName(String.format(Locale.ROOT, nameFormat, counter.getAndIncrement()));
        }
        if (daemon != null) {
            result.setDaemon(daemon);
        }
        if (priority != null) {
            result.setPriority(priority);
        }
        if (uncaughtHandler != null) {
            result.setUncaughtExceptionHandler(uncaughtHandler);
        }
        return result;
    }
}
