package cz.belremex.quiltcat.ui.splash;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.MessageBuilder;

/**
 * Slouzi pro konfiguraci migrace a instalace aplikace.
 */
public class AppVersionBuilder {

    public final MyApp app;
    public final MySharedPreferences preferences;
    /**
     * Holds one initializer per version number.
     */
    public final HashMap<Integer, InicializaceVerze> inicializace = new HashMap<>();
    public boolean fallbackToDestructiveMigration = false;

    /**
     * 0 means no version was ever stored, and build then takes the fresh-install path.
     */
    public int installedVersion;
    public int targetVersion;

    public List<Callback> callbacks;

    /**
     * Vytvori builder. Nainstalovana verze se nacte z preferenci.
     *
     * @param app Instance aplikace
     */
    public AppVersionBuilder(MyApp app, int currentVersion) {
        Preconditions.checkNotNull(app);
        // The target must be positive, because build treats an installed version of 0 as "never
        // installed".
        Preconditions.checkArgument(currentVersion > 0);
        this.app = app;
        this.targetVersion = currentVersion;
        this.preferences = new MySharedPreferences(app);
        this.installedVersion = preferences.getVersionCode();
    }

    /**
     * Runs onCreate on every callback, in the order the callbacks were added.
     */
    public final void executeCreateCallbacks() {
        Log.i("AppVersionBuilder", MessageBuilder.of("execute create callback ")
                .append(callbacks.size())
                .append(" item(s)")
                .toString());
        for (Callback callback : callbacks) {
            callback.onCreate(app);
        }
    }

    /**
     * Nastaveni cilove verze.
     *
     * @param verze Cislo verze
     */
    public AppVersionBuilder actualVersion(int verze) {
        this.targetVersion = verze;
        return this;
    }

    /**
     * Pridej callback volany pri instalaci aplikace.
     *
     * @param callback instance callback
     */
    public AppVersionBuilder addCallback(@NonNull Callback callback) {
        if (this.callbacks == null) {
            this.callbacks = new ArrayList<>();
        }
        this.callbacks.add(callback);
        return this;
    }

    /**
     * Pridej inicializaci pro danou verzi.
     *
     * @param verze    verze migrace.
     * @param callback instance initializeru
     */
    public AppVersionBuilder addInitializer(int verze, @Deprecated InicializaceVerze callback) {
        // The key is not checked against the initializer's own verze. Adding a second initializer
        // for the same version replaces the first.
        this.inicializace.put(verze, callback);
        return this;
    }

    /**
     * Proved migraci.
     */
    public void build() {
        if (installedVersion == targetVersion) {
            // Nic se nedeje. Nedelej nic
            return;
        }

        // On a fresh install only the onCreate callbacks run, with no initializers, and the
        // installation date is recorded.
        if (installedVersion == 0) {
            Log.w("AppVersionBuilder", "build: neznama stara verze. Provolavam vsechny callbacky");
            executeCreateCallbacks();
            preferences.setInstalationDate(new Date());
        } else {
            boolean succes = false;


            if (installedVersion == targetVersion) {
                Log.w("AppVersionBuilder", "migrate: pokus o migraci na stejnou verzi" +
                        " old:" + installedVersion + " new:" + targetVersion + " - nedelam nic");

            } else {
                // Runs every registered initializer whose version lies in (installedVersion,
                // targetVersion], in ascending order. For example, upgrading from 10201 to 10216
                // runs the 10202 initializer; starting from 10202 or later, none is in range.
                if (installedVersion < targetVersion) {
                    // upgrade
                    for (int i = installedVersion + 1; i <= targetVersion; i++) {
                        if (inicializace.containsKey(i)) {
                            try {
                                Crashlytics.log("init version " + i);
                                inicializace.get(i).initVersion(i);
                                // One successful initializer is enough to count as success;
                                // failures of the others are only logged.
                                succes = true;
                            } catch (Exception e) {
                                Log.e("AppVersionBuilder", "migrate: " + i, e);
                                Crashlytics.recordException(e);
                            }
                        }
                    }
                } else {
                    // downgrade NEIMPLEMENTOVAN
                }
            }

            // Also reached when no initializer lies in range, or on a downgrade. The outcome then
            // depends only on fallbackToDestructiveMigration.
            if (!succes) {
                if (fallbackToDestructiveMigration) {
                    Log.w("AppVersionBuilder", "migrate: fallback to destructive migration - nevim jak migrovat "
                            + installedVersion + " na " + targetVersion + " zacneme od zacatku");
                    executeCreateCallbacks();
                } else {
                    Log.e("AppVersionBuilder", "migrate: nelze prevest z verze " + installedVersion + " na " + targetVersion);
                    // The throw skips saving the version code, so the same migration is attempted
                    // on the next build.
                    throw new IllegalStateException(MessageBuilder.concat("Nelze migrovat verzi ", installedVersion, " na ", targetVersion));
                }
            }
        }

        Log.w("AppVersionBuilder", MessageBuilder.of("build: dokoncena instalace nove verze ")
                .append(targetVersion)
                .toString());
        // Stored for a fresh install, a successful upgrade and a destructive fallback alike.
        preferences.setVersionCode(targetVersion);
    }

    /**
     * Pokud je povoleno a nelze zmigrovat z verze A na verzi B, tak se provede destruktivni migrace:
     * provolaji se callbacky onCreate.
     *
     * @param fallbackToDestructiveMigration true aktivuje destruktivni migraci.
     */
    public AppVersionBuilder fallbackToDestructiveMigration(boolean fallbackToDestructiveMigration) {
        this.fallbackToDestructiveMigration = fallbackToDestructiveMigration;
        return this;
    }

    /**
     * Nastaveni verze ze ktere se provadi migrace. Nastavuje se si zadani hodnoty manualne pres tuto metodu.
     * Defaultne je nastavena predchozi verze (pokud nikdy neinstalovano tak 0 a probehne {@link AppVersionBuilder.Callback#onCreate(MyApp)}).
     *
     * @param verze puvodni vrze
     */
    public AppVersionBuilder oldVersion(int verze) {
        // Overrides the value read from preferences; passing 0 forces the fresh-install path.
        this.installedVersion = verze;
        return this;
    }

    /**
     * Slouzi pro lepsi obsluhu metod pri instalociach aplikaceu.
     */
    public abstract static class Callback {
        /**
         * Metoda volana pri prvni instalaci a pri destruktivni migraci.
         *
         * @param app instance aplikace.
         */
        public void onCreate(@NonNull MyApp app) {
            // do nothing
        }

        public void onDestructiveMigration(@NonNull MyApp app) {
        }
    }

}
