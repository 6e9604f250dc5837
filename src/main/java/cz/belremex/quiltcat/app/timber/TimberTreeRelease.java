/*
 * A Timber tree for release builds. It drops verbose, debug and info entries and sends the rest to
 * both logcat and Firebase Crashlytics. log passes a message under 4000 characters straight to
 * logShortMessage. A longer message is first split by createShorterMessages and each piece goes to
 * logShortMessage in turn. logShortMessage records any throwable with Crashlytics, adds a
 * priority-prefixed breadcrumb to the Crashlytics log and prints to logcat. An exception raised
 * while logging is recorded with Crashlytics instead of reaching the caller.
 */
package cz.belremex.quiltcat.app.timber;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TimberTreeRelease extends Timber.Tree {

    @Override
    public boolean isLoggable(String tag, int priority) {
        // Every other priority passes, including values outside the Log constants.
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (isLoggable(tag, priority)) {
            try {
                int maxLogSize = 4000;
                if (message.length() < maxLogSize) {
                    logShortMessage(priority, tag, message, t);
                } else {
                    // Every piece carries the same throwable, so logShortMessage records it once
                    // per piece.
                    List<String> shorterMessages = createShorterMessages(message, maxLogSize);
                    for (String shorterMessage : shorterMessages) {
                        logShortMessage(priority, tag, shorterMessage, t);
                    }
                }
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
        }
    }

    public void logShortMessage(int priority, String tag, String message, Throwable t) {
        if (isLoggable(tag, priority)) {
            if (t != null) {
                QxFirebaseCrashlytics.recordException(t);
            }

            if (priority == Log.ERROR || priority == Log.ASSERT || priority == Log.WARN || priority == Log.INFO) {
                // Breadcrumb example: a WARN entry with message "disk full" becomes "WARN:disk
                // full".
                String logText = priority(priority) + ":" + message;
                FirebaseCrashlytics.getInstance().log(logText);
            }
            Log.println(priority, tag, message);
        }
    }

    private String priority(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG: return "DEBUG";
            case Log.INFO: return "INFO";
            case Log.WARN: return "WARN";
            case Log.ERROR: return "ERROR";
            case Log.ASSERT: return "ASSERT";
            default: return "UNKNOWN";
        }
    }


    // Split by line, then ensure each line can fit into Log's maximum length.
    @VisibleForTesting
    public static @NonNull
    List<String> createShorterMessages(@NonNull String message, int maxLogSize) {
        // Each newline ends a piece, and a piece is cut to at most maxLogSize characters; after i
        // = lastI, the loop's i++ steps past the newline. Example "ab\ncd": i = 0 finds the
        // newline at 2 and adds "ab", then i becomes 3. No newline follows, so the tail "cd" after
        // lastI is added below.
        int length = message.length();
        ArrayList<String> newMessages = new ArrayList<>();
        int lastI = 0;
        for (int i = 0; i < length; i++) {
            int selectedLinePosition = message.indexOf('\n', i);
            if (i < selectedLinePosition) {
                lastI = Math.min(selectedLinePosition, i + maxLogSize);
                newMessages.add(message.substring(i, lastI));
                i = lastI;
            }
        }
        if (lastI > 0) {
            newMessages.add(message.substring(lastI + 1));
        }
        // When no newline occurs before the last character nothing was added, so the whole message
        // comes back as one element, whatever its length.
        if (newMessages.isEmpty()) {
            newMessages.add(message);
        }
        return (newMessages);
    }
}
