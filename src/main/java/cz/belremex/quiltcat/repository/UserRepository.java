/*
 * Returns an identifier for this installation. It is read from private shared preferences, or
 * created as a random UUID and saved there on first use, then kept in a static field for the rest
 * of the process.
 */
package cz.belremex.quiltcat.repository;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;

import java.util.UUID;

@Deprecated
public class UserRepository {

    public static UserRepository instance;

    public static String USERIDENTIFICATION;


    /**
     * Lazy creation without synchronization; two threads calling this for the first time at once
     * can each create an instance.
     */
    @NonNull
    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }


    @Deprecated
    public static synchronized String getUserIdentification() {
        if (null == USERIDENTIFICATION) {
            final String KEYS = "PREF_UNIQUE_ID";
            SharedPreferences preferences = MyApp.getInstance().getApplicationContext().getSharedPreferences(KEYS, Context.MODE_PRIVATE);
            USERIDENTIFICATION = preferences.getString(KEYS, null);
            // When no id has been stored yet, a new UUID is saved with apply(). The value is
            // returned right away, before the write to disk has finished.
            if (USERIDENTIFICATION == null) {
                USERIDENTIFICATION = UUID.randomUUID().toString();
                preferences.edit().putString(KEYS, USERIDENTIFICATION).apply();
            }
        }
        return USERIDENTIFICATION;
    }
}
