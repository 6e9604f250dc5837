/*
 * Does one-off upgrade work when the app version rises. If the given versionCode is above the
 * stored lastVersionCode, it queues regeneration of all pattern images and runs KontrolaPattern,
 * unless a flag keyed by a fixed update number is already set. It then stores the new version
 * code. All state lives in a private SharedPreferences file named OnApplicationUpdate.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.usecase.kontrola.KontrolaPattern;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker;

/**
 * Po aktualizaci vykonam zde dané povinnosti.
 */
public class OnApplicationUpdate {

    @NonNull
    public final Context context;
    public final SharedPreferences preferences;

    public OnApplicationUpdate(@NonNull Context context) {
        this.context = context;

        // vytvori se automaticky
        SharedPreferences sharedPreferences = context.getSharedPreferences("OnApplicationUpdate", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
    }

    /**
     * The default of -1 lets the first call pass for any non-negative versionCode. A repeat call
     * with the same code does nothing.
     */
    @WorkerThread
    public void run(int versionCode) {
        // spustit jen pokud je verze vyssi nez pri poslednim spusteni
        if (versionCode > preferences.getInt("lastVersionCode", -1)) {
            // pokud jsem v teto aktualizaci neprosel
            int updateVC = 1022274;
            // The flag key is the decimal string of updateVC, so this work runs at most once per
            // install, even across later version increases.
            if (!preferences.getBoolean(String.valueOf(updateVC), false)) {
                try {
                    CreateAllPatternImagesWorker.enqueueUniqueWork(context, true);
                    new KontrolaPattern(context).run();
                } catch (Exception e) {
                    // Only reported. The flag below is still set, so a failed attempt is not
                    // retried.
                    QxFirebaseCrashlytics.recordException(e, "KontrolaPattern");
                }

                preferences
                        .edit()
                        .putBoolean(String.valueOf(updateVC), true)
                        .apply();
            }

            // Written on every higher version, even when the one-off work was already done.
            preferences
                    .edit()
                    .putInt("lastVersionCode", versionCode)
                    .apply();
        }
    }


}
