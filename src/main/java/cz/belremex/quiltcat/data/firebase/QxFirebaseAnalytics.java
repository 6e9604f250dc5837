/*
 * Wraps Firebase Analytics for the app: each log method writes a Timber debug line, builds a
 * Bundle of parameters and sends one named event, while UserProperties maps its setters to fixed
 * user-property keys. An object comes either from injection or from the static getInstance cache.
 * Both kinds of object wrap FirebaseAnalytics.getInstance, the library's shared per-process
 * object. The constructor switches collection on and sets the version and build-type properties
 * before any event is sent. logShowHelp is the only method here that also reports to Crashlytics.
 */
package cz.belremex.quiltcat.data.firebase;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;

import cz.belremex.quiltcat.ui.base.FragmentScreen;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@SuppressWarnings("unused")
@Singleton
public class QxFirebaseAnalytics {

	/**
	 * Filled only by getInstance. The injected constructor never assigns it, so an object built by
	 * Dagger is a different Java object from the one getInstance returns.
	 */
	public static QxFirebaseAnalytics instance;
	public final FirebaseAnalytics firebaseAnalytics;
	/**
	 * One per outer object. Its setters write through this object's firebaseAnalytics.
	 */
	public final UserProperties userProperties = new UserProperties();

	@Inject
	public QxFirebaseAnalytics(Context context) {
		// Collection is enabled here and the two properties below are set from the literal
		// strings, once per constructed object.
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		firebaseAnalytics.setAnalyticsCollectionEnabled(true);
		firebaseAnalytics.setUserProperty("app_version", "2.6.11");
		firebaseAnalytics.setUserProperty("app_build_type", "release");
	}

	/**
	 * Static and taking the target explicitly so that the inner UserProperties can pass
	 * QxFirebaseAnalytics.this. Every property write is also echoed to the Timber debug log.
	 */
	public static void setUserProperty(QxFirebaseAnalytics qxFirebaseAnalytics, String key, String value) {
		Timber.d("setUserProperty: %s, %s", key, value);
		qxFirebaseAnalytics.firebaseAnalytics.setUserProperty(key, value);
	}

	@NonNull
	public static synchronized QxFirebaseAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new QxFirebaseAnalytics(context);
		return instance;
	}

	/**
	 * Goes through getInstance, so it returns the properties of the cached object and creates that
	 * object on the first call.
	 */
	public static UserProperties userProperties(Context context) {
		return getInstance(context).userProperties;
	}

	public void logClickButton(final @NonNull FragmentScreen screen, @NonNull String item_name) {
		// Uses the screen's own name as the screen parameter.
		logClickButton(screen.getScreenName(), item_name);
	}

	/**
	 * Sends button_clicked with content type fixed to button. For example, screen "settings" and
	 * item "save" give item_name save and screen_name settings.
	 */
	public void logClickButton(final @NonNull String screen, @NonNull String item_name) {
		Timber.d("Event %s %s %s", "button_clicked", screen, item_name);
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button");
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
		firebaseAnalytics.logEvent("button_clicked", bundle);
	}

	@Deprecated
	public void logScreenView(final @NonNull String screen, final @NonNull Fragment fragment) {
		// The fragment's runtime class simple name becomes the screen class.
		logScreenView(screen, fragment.getClass().getSimpleName());
	}

	public void logScreenView(@NonNull FragmentScreen screen) {
		// The screen class is the simple name of the FragmentScreen object's runtime class, not
		// its screen name.
		logScreenView(screen.getScreenName(), screen.getClass().getSimpleName());
	}

	/**
	 * To get the class name, which is more indicative of the actual screen shown, use <code>fragment.getClass().getSimpleName()</code>.
	 */
	public void logScreenView(final @NonNull String screenName, final String screenClass) {
		// screenClass is not checked and goes into the bundle as given.
		Timber.d("Event %s %s", "screen_view", screenName);
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
		bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
		firebaseAnalytics.logEvent("screen_view", bundle);
	}

	/**
	 * Shares the object_created event name with logCreatePattern and logImportFabric; only
	 * content_type (patch, pattern or fabric) tells them apart.
	 */
	public void logCreatePatch(int numberOfColors, int numberOfVertices) {
		Timber.d("Event %s %d %d", "object_created", numberOfColors, numberOfVertices);
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "patch");
		// kolik ma barev / kolik vrcholu
		bundle.putInt("number_of_colors", numberOfColors);
		bundle.putInt("number_of_vertices", numberOfVertices);
		firebaseAnalytics.logEvent("object_created", bundle);
	}

	/**
	 * grid goes in as a string parameter next to the colour and piece counts.
	 */
	public void logCreatePattern(String grid, int numberOfColors, int numberOfPieces) {
		Timber.d("Event %s %s %d %d", "object_created", grid, numberOfColors, numberOfPieces);
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pattern");
		// kolik ma barev / kolik kousku
		bundle.putInt("number_of_colors", numberOfColors);
		bundle.putInt("number_of_pieces", numberOfPieces);
		bundle.putString("grid", grid);
		firebaseAnalytics.logEvent("object_created", bundle);
	}

	public void logDeleteFabric() {
		Timber.d("Event %s %s", "object_deleted", "fabric");
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "fabric");
		// User chose to delete a fabric
		firebaseAnalytics.logEvent("object_deleted", bundle);
	}

	public void logImportFabric() {
		Timber.d("Event %s %s", "object_created", "fabric");
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "fabric");
		// User imported a new fabric
		firebaseAnalytics.logEvent("object_created", bundle);
	}

	/**
	 * The size is sent as a float parameter of a custom event.
	 */
	public void logPatternSize(float size) {
		Timber.d("Event %s %f", "cut_pattern_size", size);
		final Bundle bundle = new Bundle();
		bundle.putFloat("pattern_size", size);
		firebaseAnalytics.logEvent("cut_pattern_size", bundle);
	}

	public void logSelectFabric() {
		Timber.d("Event %s: %s", "select_item", "fabric");
		// Log select item event
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "fabric");
		firebaseAnalytics.logEvent("select_item", bundle);
	}

	/**
	 * id is required, and name is passed through as given.
	 */
	public void logSelectPattern(@NonNull String id, String name) {
		Timber.d("Event %s: %s %s", "select_item", id, name);
		// Log select item event
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pattern");
		firebaseAnalytics.logEvent("select_item", bundle);
	}

	public void logShowHelp(@NonNull String name) {
		Timber.d("Event %s %s", "view_item", name);
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "help");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
		// The event is sent before the name check, so an empty or whitespace-only name is still
		// logged to Analytics. The check below only prints a stack trace and records a non-fatal
		// Crashlytics exception.
		firebaseAnalytics.logEvent("view_item", bundle);

		// kontrola jmena
		if (Strings.isEmptyOrWhitespace(name)) {
			Timber.e("logShowHelp: name is empty");
			final Throwable ti = new IllegalArgumentException("logShowHelp - name is empty");
			ti.printStackTrace();
			QxFirebaseCrashlytics.recordException(ti);
		}
	}

	public void logTutorialBegin() {
		Timber.d("Event %s", "tutorial_begin");
		// A null bundle means this event carries no parameters.
		firebaseAnalytics.logEvent("tutorial_begin", null);
	}

	public void logTutorialComplete() {
		Timber.d("Event %s", "tutorial_complete");
		firebaseAnalytics.logEvent("tutorial_complete", null);
	}

	/**
	 * Same parameters as logCreatePattern, but under object_updated.
	 */
	public void logUpdatePattern(String grid, int numberOfColors, int numberOfPieces) {
		Timber.d("Event %s %s %d %d", "object_updated", grid, numberOfColors, numberOfPieces);
		final Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "pattern");
		// kolik ma barev / kolik kousku
		bundle.putInt("number_of_colors", numberOfColors);
		bundle.putInt("number_of_pieces", numberOfPieces);
		bundle.putString("grid", grid);
		firebaseAnalytics.logEvent("object_updated", bundle);
	}

	public void resetAnalyticsData() {
		firebaseAnalytics.resetAnalyticsData();
	}

	public void setAnalyticsCollectionEnabled(boolean enabled) {
		firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
	}

	public void setUserId(@NonNull String userId) {
		firebaseAnalytics.setUserId(userId);
	}

	/**
	 * Inner class, so each setter writes through its outer object. Each setter writes one fixed
	 * key; for example, setScreenSize writes size and setFabrics writes fabric_stash.
	 */
	public class UserProperties {

	    public void setApplicationStart(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "application_start", value);
        }

	    public void setFabrics(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "fabric_stash", value);
        }

	    public void setPatterns(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "patterns", value);
        }

	    public void setQuilts(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "quilts", value);
        }

	    public void setCountry(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "country", value);
        }

	    public void setLanguage(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "language", value);
        }

	    public void setPageSize(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "page_size", value);
        }

	    public void setResolution(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "resolution", value);
        }

	    public void setScreenSize(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "size", value);
        }

	    public void setSeamAllowance(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "seam_allowance", value);
        }

	    public void setUnit(String value) {
            setUserProperty(QxFirebaseAnalytics.this, "unit", value);
        }
    }
}
