/*
 * Stand-in for a host part that Robolectric lacks: before Application.onCreate, Android creates the
 * content providers the app's manifest declares (ActivityThread.installContentProviders, highest
 * initOrder first). Robolectric does not (robolectric issue 8461), so FirebaseInitProvider never
 * ran and FirebaseApp, and with it Crashlytics, Remote Config and Messaging, was never
 * initialized. This shadow creates the manifest's providers, then lets the application's onCreate
 * run. As each app start is a new process on Android, no FirebaseApp of an earlier test is kept.
 * Registered for all tests in src/test/resources/robolectric.properties.
 */
package cz.belremex.quiltcat.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;

import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@Implements(Instrumentation.class)
public class ShadowManifestProvidersInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application application) throws Exception {
        FirebaseApp.clearInstancesForTest();
        PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (packageInfo.providers != null) {
            List<ProviderInfo> providers = new ArrayList<>(Arrays.asList(packageInfo.providers));
            providers.sort(Comparator.comparingInt((ProviderInfo info) -> info.initOrder).reversed());
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                ContentProviderController.of(provider).create(info);
            }
        }
        reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(application);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application application);
    }
}
