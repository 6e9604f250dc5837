/*
 * Static helpers over the FirebaseCrashlytics singleton. Each call switches collection on before
 * it logs a breadcrumb, records a throwable or sets a custom key, so reports do not depend on
 * collection having been enabled earlier. Format overloads run String.format with the default
 * locale and then delegate, so a bad format string throws before anything is sent.
 */
package cz.belremex.quiltcat.data.firebase;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class QxFirebaseCrashlytics {
	public static void log(@NonNull String message) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        crashlytics.log(message);
    }

	public static void log(@NonNull String formatString, @NonNull Object... args) {
        log(String.format(formatString, args));
    }

	public static void recordException(Throwable throwable) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        crashlytics.recordException(throwable);
    }

	public static void recordException(Throwable throwable, String message) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        // The message is logged first so it appears as a breadcrumb alongside the recorded
        // exception.
        crashlytics.log(message);
        crashlytics.recordException(throwable);
    }

	public static void recordException(Throwable throwable, @NonNull String formatString, @NonNull Object... args) {
        final String message = String.format(formatString, args);
        recordException(throwable, message);
    }

	/**
	 * The message appears twice, as a log line and as the message of a new IllegalStateException.
	 * The stack trace points into this helper.
	 */
	public static void recordException(@NonNull String message) {
        log(message);
        recordException(new IllegalStateException(message));
    }

    public static void recordException(@NonNull String formatString, @NonNull Object... args) {
        recordException(String.format(formatString, args));
    }

    public static void setCustomKey(@NonNull String key, String value) {
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        crashlytics.setCustomKey(key, value);
    }
}
