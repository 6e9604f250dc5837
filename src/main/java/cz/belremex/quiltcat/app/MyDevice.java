/*
 * Wraps an application Context for device and locale queries and offers static helpers for cache
 * paths, FileProvider URIs, hiding the keyboard and checking connectivity. One instance is built
 * by injection; country and language are read from the first configured locale on first use and
 * then kept in fields, so later locale changes are not seen by that instance. The static helpers
 * share no state with the instance and take their Context as an argument.
 */
package cz.belremex.quiltcat.app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.PathJoiner;
import unnamed.PathUtils;

/**
 * Informace o zařízení
 */
@Singleton
public class MyDevice {
    public transient String country;
    public transient String language;
    public final Context context;

    @Inject
    public MyDevice(@NonNull Context context) {
        // Fails with NullPointerException at construction rather than later, when a method first
        // touches the context.
        this.context = Preconditions.checkNotNull(context);
    }

    @NonNull
    public static String getDiskCacheDir(Context context, String uniqueName) {
        // Check if media is mounted or storage is built-in, if so, try and use external
        // cache dir; otherwise use internal cache dir
        File cacheDir;
        final String cachePath;
        // The assignment inside the condition runs only when storage is mounted; the external
        // cache is used if it is non-null, otherwise the internal cache if it exists, otherwise
        // cachePath stays null and PathUtils.nonNullOrEmpty decides what prefix is joined.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && (cacheDir = context.getExternalCacheDir()) != null) {
            cachePath = cacheDir.getPath();
        } else {
            cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            } else {
                cachePath = null;
            }
        }
        return PathJoiner.join(PathUtils.nonNullOrEmpty(cachePath), File.separator, uniqueName);
    }

    public static Uri getUriForFile(@NonNull Context context, @NonNull File file) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(file);
        // The authority must match a FileProvider declared in the manifest, otherwise
        // FileProvider.getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "cz.belremex.quiltcat.provider", file);
    }

    public static void hideKeyboard(Activity activity) {
        // Every exception here, including a null activity, is reported through
        // QxFirebaseCrashlytics and swallowed, so callers never see a failure.
        try {
            Preconditions.checkNotNull(activity);
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentView = activity.getCurrentFocus();
            if (currentView == null) {
                // With nothing focused, a fresh unattached View still provides a window token to
                // pass on, which lets the call proceed without a separate null branch.
                currentView = new View(activity);
            }
            im.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // unavailable, as does a network that exists but is not yet connected.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public boolean checkCameraAvailability() {
        Context appContext = context;
        PackageManager packageManager = appContext.getPackageManager();

        // FEATURE_CAMERA_ANY is true for a front, back or external camera, so any one of them is
        // enough.
        boolean hasAnyCam = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);

        return hasAnyCam;
    }

    @NonNull
    public String getAndroidVersion() {
        // For example, SDK_INT 33 with RELEASE "13" gives "SDK 33 release 13".
        return "SDK " + Build.VERSION.SDK_INT + " release " + Build.VERSION.RELEASE;
    }

    @NonNull
    public String getCountry() {
        // Only null triggers a lookup, so an empty country string read from the locale is cached
        // as well and never read again.
        if (country == null) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return country;
    }

    @NonNull
    public String getDeviceDescription() {
        return Build.MANUFACTURER + " " + Build.BRAND + " " + Build.DEVICE + " " + Build.DISPLAY;
    }

    public File getExternalChacheDir() {
        // May return null when external storage is not available.
        return context.getExternalCacheDir();
    }

    @NonNull
    public String getLanguage() {
        //jazyk "cs" čeština, "es" španělština, "en" angličtina...
        if (language == null) {
            language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
        return language;
    }
}
