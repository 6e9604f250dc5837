/*
 * Static helpers that forward exceptions, log lines, user ids and custom keys to the
 * FirebaseCrashlytics singleton, which is looked up again on every call, so the class holds no
 * state. Some overloads add local output: the one-argument recordException prints the stack trace,
 * and the tag-and-message log also writes to LogCat.
 */
package cz.belremex.quiltcat.ext.firebase;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.MessageBuilder;

public final class Crashlytics {
    /**
     * Custom key names for the set overloads; TAG and MESSAGE are also written by the
     * three-argument recordException.
     */
    public static class Key {
        public static final String CODE = "code";
        public static final String ID_PATTERN = "id_pattern";
        public static final String ID_GRID = "id_grid";
        public static final String MAPPING_PHOTOS = "number_of_images";
        public static final String PAGE_SIZE = "page";
        public static final String SKU = "SKU";
        public static final String UNIT = "unit";
        public static final String VALUE = "value";
        public static final String LANGUAGE = "language";
        public static final String COUNTRY = "country";
        public static final String MESSAGE = "message";
        public static final String TAG = "TAG";
    }

    /**
     * Prints the stack trace to standard error before reporting, so the failure also shows
     * locally.
     */
    public static void recordException(Throwable throwable) {
        throwable.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * The tag and message become custom keys on the shared instance before the exception is
     * recorded, so the report carries them; unlike the one-argument form, nothing is printed
     * locally.
     */
    public static void recordException(@NonNull final String tag, @NonNull final String message, Throwable throwable) {

        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        instance.setCustomKey(Key.TAG, tag);
        instance.setCustomKey(Key.MESSAGE, message);
        instance.recordException(throwable);

    }

    public static void log(@NonNull String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * Crashlytics gets a single line built from the tag, a colon and the message, while LogCat
     * gets tag and message separately at warning level.
     */
    public static void log(@NonNull final String tag, @NonNull final String message) {
        FirebaseCrashlytics.getInstance().log(MessageBuilder.concat(tag, ":", message));
        Log.w(tag, message); // Add to LogCat
    }

    public static void setUserId(String identifier) {
        FirebaseCrashlytics.getInstance().setUserId(identifier);
    }

    /**
     * The set overloads differ only in value type and each maps to the matching setCustomKey
     * overload; setting a key again replaces its earlier value.
     */
    public static void set(@NonNull String key, boolean value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void set(@NonNull String key, double value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void set(@NonNull String key, float value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void set(@NonNull String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void set(@NonNull String key, long value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void set(@NonNull String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /**
     * Throws unconditionally to produce a crash report on demand; nothing in this class catches
     * it.
     */
    public static void test() {
        throw new RuntimeException("Test Crash");
    }
}
