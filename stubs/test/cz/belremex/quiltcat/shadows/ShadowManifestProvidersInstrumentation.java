/*
 * Stand-in for two host parts that Robolectric lacks, registered for all tests in
 * src/test/resources/robolectric.properties:
 * - Before Application.onCreate, Android creates the content providers the app's manifest declares
 *   (ActivityThread.installContentProviders, highest initOrder first). Robolectric does not
 *   (robolectric issue 8461), so FirebaseInitProvider never ran and FirebaseApp, and with it
 *   Crashlytics, Remote Config and Messaging, was never initialized. As each app start is a new
 *   process on Android, no FirebaseApp of an earlier test is kept.
 * - Binding to a service of the app's own manifest creates that service (on the main thread) and
 *   hands its onBind binder to the connection. Robolectric connects with a null binder unless a
 *   test sets one, so Firebase Sessions (part of Crashlytics) failed on its own service's
 *   Messenger, and the uncaught exception ended the test run.
 * - Android's process has a default uncaught-exception handler; a test JVM has none, and
 *   Crashlytics' handler then calls System.exit, ending every test. One that reports is set.
 */
package cz.belremex.quiltcat.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
import java.util.concurrent.Executor;

@Implements(Instrumentation.class)
public class ShadowManifestProvidersInstrumentation extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application application) throws Exception {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        // Drops FirebaseApp instances left by an earlier test, so each application start
        // initializes Firebase anew.
        FirebaseApp.clearInstancesForTest();
        PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        if (packageInfo.providers != null) {
            List<ProviderInfo> providers = new ArrayList<>(Arrays.asList(packageInfo.providers));
            // The sort is stable, so providers of equal initOrder keep their manifest order.
            providers.sort(Comparator.comparingInt((ProviderInfo info) -> info.initOrder).reversed());
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                ContentProviderController.of(provider).create(info);
            }
        }
        reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(application);
    }

    @Override
    protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
        // Off the main thread, a bind to an own-package service is posted to the main looper and
        // returns true at once, before the real bind result is known.
        if (Looper.myLooper() != Looper.getMainLooper() && ownService(intent) != null) {
            new Handler(Looper.getMainLooper()).post(() -> super.bindService(intent, flags, executor, connection));
            return true;
        }
        return super.bindService(intent, flags, executor, connection);
    }

    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        if (Looper.myLooper() != Looper.getMainLooper() && ownService(intent) != null) {
            new Handler(Looper.getMainLooper()).post(() -> super.bindService(intent, connection, flags));
            return true;
        }
        return super.bindService(intent, connection, flags);
    }

    private static ResolveInfo ownService(Intent intent) {
        Application application = RuntimeEnvironment.getApplication();
        ResolveInfo resolved = application.getPackageManager().resolveService(intent, 0);
        return resolved != null && application.getPackageName().equals(resolved.serviceInfo.packageName) ? resolved : null;
    }

    @Override
    protected ServiceConnectionDataWrapper getServiceConnectionDataWrapper(Intent intent) {
        ServiceConnectionDataWrapper given = super.getServiceConnectionDataWrapper(intent);
        ResolveInfo resolved = ownService(intent);
        if (given.binderForBindService != null || resolved == null) {
            return given;
        }
        try {
            Class<? extends Service> serviceClass = Class.forName(resolved.serviceInfo.name).asSubclass(Service.class);
            // Each bind builds a new service instance and calls its onBind, whereas Android keeps
            // one running instance and its binder across binds.
            Service service = Robolectric.buildService(serviceClass, intent).create().get();
            return new ServiceConnectionDataWrapper(
                    new ComponentName(resolved.serviceInfo.packageName, resolved.serviceInfo.name), service.onBind(intent));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application application);
    }
}
