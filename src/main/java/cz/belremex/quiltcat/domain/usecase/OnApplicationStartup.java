/*
 * Startup housekeeping. run(AppCompatActivity) logs the Android ID, the resource directory string
 * and the smallest width in dp. It then sets analytics user properties for resolution, screen size
 * and start count, and raises the stored start counter. The two parts sit in separate try blocks,
 * so a failure in the logging part does not stop the analytics part; errors are reported and never
 * rethrown. run(MyApp) only hands a DeleteQuiltRunnable to a worker thread. smallestWidthDp
 * supplies the dp value to both parts.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.appcompat.app.AppCompatActivity;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.utility.ThreadUtility;

import timber.log.Timber;

import unnamed.DeleteQuiltRunnable;

/**
 * Má se spustit po každém startu aplikace.
 */
public class OnApplicationStartup {

    /**
     * Zaloguje informace o zařízení a uloží statistiky spuštění aplikace.
     *
     * @param activity activity
     */
    @WorkerThread
    public static void run(@NonNull AppCompatActivity activity) {
        Timber.d("Spoustim OnApplicationStartup");

        try {
            // Logovat pro statistiky
            {
                String android_id = Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Timber.i("Android ID: %s", android_id);

                // Which string this resource holds depends on the resource qualifier selected for
                // the device.
                String resolution = activity.getResources().getString(R.string.resource_directory);
                int smallestWidthDp = smallestWidthDp(activity);
                Timber.i("Rozliseni: %s, hodnota value_sw %d", resolution, smallestWidthDp);


            }
        } catch (Exception e) {
            Timber.e(e);
            QxFirebaseCrashlytics.recordException(e);
        }

        try {
            // Firebase - metrika
            {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int xPixels = displayMetrics.widthPixels;
                int yPixels = displayMetrics.heightPixels;
                QxFirebaseAnalytics qxFirebaseAnalytics = QxFirebaseAnalytics.getInstance(activity);
                MySharedPreferences sharedPreferences = new MySharedPreferences(activity);

                // Raw pixel size, for example "1080x2340".
                qxFirebaseAnalytics.userProperties.setResolution(xPixels + "x" + yPixels);
                // For example "sw411" for a portrait phone 411 dp wide.
                qxFirebaseAnalytics.userProperties.setScreenSize("sw" + smallestWidthDp(activity));
                // For example, a stored count of 4 sends "5" and then stores 5. If an earlier line
                // in this block throws, the counter is not raised.
                int applicationStart = sharedPreferences.getStartCount() + 1;
                qxFirebaseAnalytics.userProperties.setApplicationStart(String.valueOf(applicationStart));
                sharedPreferences.setStartCount(applicationStart);
            }
        } catch (Exception e) {
            // Unlike the first block, this failure is only reported and not logged through Timber.
            QxFirebaseCrashlytics.recordException(e);
        }
        Timber.d("Konec OnApplicationStartup");
    }

    /**
     * Returns at once. The runnable runs later on a worker thread with the argument 1 as given.
     */
    public static void run(@NonNull MyApp context) {
        // background thread
        ThreadUtility.runOnWorkerThread(new DeleteQuiltRunnable(context, 1));
    }

    /**
     * @param activity activity
     * @return Minimum of the exact width of any available space for this application, according to the smallest of the width and height.
     */
    public static int smallestWidthDp(@NonNull Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // getWidth() w dp
        float density = displayMetrics.density;
        // Converts pixels to dp. For example, 1080 px at density 2.625 gives about 411.4 dp.
        float widthInDp = displayMetrics.widthPixels / density;
        // getHeight() w dp
        float heightInDp = displayMetrics.heightPixels / density;

        Resources resources = activity.getResources();
        // In portrait only the width is used, truncated: 411.4 becomes 411. Otherwise the smaller
        // side wins: a 2340x1080 screen at 2.625 gives min(891.4, 411.4), which is 411.
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return (int) widthInDp;
        }
        return (int) Math.min(widthInDp, heightInDp);
    }
}
