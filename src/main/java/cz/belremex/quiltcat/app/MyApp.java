/*
 * The Hilt-managed application object sets up process-wide services when the app starts. onCreate
 * stores the object as a static singleton, installs a release Timber tree and calls fetch on the
 * Firebase Remote Config wrapper. It then obtains the Billing2 instance and finally runs the
 * startup use case. Other code reaches the Hilt graph through getAppComponent and uses the
 * purchase manager and the static billing field. WorkManager takes its configuration from here, so
 * workers are built by the injected Hilt factory.
 */
package cz.belremex.quiltcat.app;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.di.AppEntryPoint;
import cz.belremex.quiltcat.app.timber.TimberTreeRelease;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.domain.usecase.OnApplicationStartup;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

import timber.log.Timber;

@HiltAndroidApp
public class MyApp extends HiltAppBase implements HasAndroidInjector, Configuration.Provider {
    @Inject
    public HiltWorkerFactory workerFactory;

    public static MyApp instance;
    public static Billing2 billing;

    public final PurchaseManager purchaseManager = new PurchaseManager();

    public AppEntryPoint getAppComponent(AppDatabase db) {
        return EntryPoints.get(this, AppEntryPoint.class);
    }

    public AppEntryPoint getAppComponent() {
        return EntryPoints.get(this, AppEntryPoint.class);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return null;
    }

    public int getVersionCode() {return 1022282;}

    @NonNull
    public String getVerze() {
        // Inserts the version name into the version_fmt string resource.
        return String.format(getString(R.string.version_fmt), "2.6.11");
    }

    /**
     * Returns the object assigned in onCreate, so callers depend on onCreate having run first.
     */
    @NonNull
    public static synchronized MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of the setup so that anything triggered below finds the
        // singleton already set.
        instance = this;


        Timber.plant(new TimberTreeRelease());

        // A failed remote config fetch only writes a warning and does not stop startup; an
        // exception without a message leaves no log at all.
        try {
            QxFirebaseRemoteConfig.getInstance().fetch();
        } catch (Exception e) {
            if (e.getMessage() != null)
                Timber.w("initRemoteConfig: " + e.getMessage());
        }

        billing = Billing2.getInstance(this);

        // Runs last, after logging, remote config and billing are in place.
        OnApplicationStartup.run(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the billing connection obtained in onCreate.
        billing.endConnection();
    }

    @NonNull
    public PurchaseManager purchaseManager() {
        return purchaseManager;
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }
}
