/*
 * Wraps the Firebase Analytics client for the quilting app. The setProperty* methods and setUserID
 * forward their values to FirebaseAnalytics. The log* methods build a Bundle of parameters but
 * write only the event name to the log through Timber. The nested Event, Param and Property
 * classes hold the string keys these methods use. Objects come either from injection through the
 * constructor or from the static getInstance, which caches one in the public instance field; no
 * method needs another to be called first.
 */
package cz.belremex.quiltcat.ext.firebase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltBorder;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

// udalosti se uz neodesilaji, pouze se zapisou do logu; user properties se nastavuji ve FirebaseAnalytics

@Singleton
@Deprecated
public class MyAnalyticsOld {
    /**
     * Event names in lowercase with underscores; each log* method passes one of these to Timber,
     * and that name is the only part of the event that reaches the log.
     */
    public static class Event {
        public static final String AD_REWARD_IMPRESSION = "ad_reward_impression";
        public static final String AD_REWARD_PROMPT = "ad_reward_prompt";
        public static final String APP_DATABASE_MIGRATE = "app_database_migrate";
        public static final String APP_ERROR = "app_error";
        public static final String APP_INIT_PATTERNS = "app_init_patterns";
        public static final String APP_SYNCHRONIZE_PATTERNS = "app_synchronize_patterns";
        public static final String FABRIC_REAL_SIZE = "fabric_real_size";
        public static final String FABRIC_STASH_SAVE = "fabric_stash_save";
        public static final String PATTERNS_SELECT = "patterns_select";
        public static final String PATTERN_DETAIL_START = "pattern_detail_start";
        public static final String PATTERN_EDITOR_START = "pattern_editor_start";
        public static final String PATTERN_EDITOR_TOOLBAR = "pattern_editor_toolbar";
        public static final String PATTERN_PDF_COLORIMAGE = "pattern_pdf_colorimage";
        public static final String PATTERN_PDF_TEMPLATE = "pattern_pdf_template";
        public static final String PATTERN_PREVIEW = "pattern_preview";
        public static final String PATTERN_RENAME = "pattern_rename";
        public static final String PICK_COLOR = "pick_color";
        public static final String PICK_FABRIC = "pick_fabric";
        public static final String PREFERENCE_CHANGE = "preference_change";
        public static final String PREFERENCE_UNIT_CHANGE = "preference_unit_change";
        public static final String QUILT_BLOCK_COUNT = "quilt_block_count";
        public static final String QUILT_BLOCK_PLACEMENT = "quilt_block_placement";
        public static final String QUILT_BORDER = "quilt_border";
        public static final String QUILT_DESIGNER_END = "quilt_designer_end";
        public static final String QUILT_DESIGNER_START = "quilt_designer_start";
        public static final String QUILT_SASHING = "quilt_sashing";
        public static final String APP_SCREEN_SHOT = "app_screen_shot";
    }

    /**
     * Keys for the Bundles built in the log* methods; the screen views and logPickColor also use
     * the FirebaseAnalytics.Param screen keys alongside these.
     */
    public static class Param {
        public static final String AD_UNIT_ID = "ad_unit_id";
        public static final String BORDER = "border";
        public static final String COLOR = "color";
        public static final String COLOR_NAME = "color_name";
        public static final String COUNTRY = "country";
        public static final String CLASS_NAME = "class_name";
        public static final String LANGUAGE = "language";
        public static final String NEW = "new";
        public static final String NUMBER = "number";
        public static final String OLD = "old";
        public static final String PALETTE_NAME = "palette_name";
        public static final String PAGE_SIZE = "page_size";
        public static final String PATTERN_ID = "pattern_id";
        public static final String PLACEMENT = "placement";
        public static final String SASHING = "sashing";
        public static final String SIZE = "size";
        public static final String VALUE = "value";
        public static final String TITLE = "title";
        public static final String KEY = "key";
        public static final String ID = "id";
        public static final String SECONDS = "seconds";
        public static final String MESSAGE = "message";
        public static final String MIN_COLORS = "min_color";
        public static final String MAX_COLORS = "max_color";
        public static final String COLORS = "colors";
        public static final String MAX_PIECES = "max_pieces";
        public static final String MIN_PIECES = "min_pieces";
        public static final String PATTERN_NAME = "pattern_name";
        public static final String PATTERN_TYPE = "pattern_type";
        public static final String PIECES = "pieces";
        public static final String HEIGHT = "height";
        public static final String WIDTH = "width";
        public static final String FAVORITE = "favorite";
        public static final String LIMIT_ID = "limit_id";
        public static final String SYSTEM = "system";
        public static final String GRID = "grid";
    }

    /**
     * User property names that the setProperty* methods pass to FirebaseAnalytics.setUserProperty;
     * unlike the event and parameter keys, they are capitalised words.
     */
    public static class Property {
        public static final String APPLICATION_START = "ApplicationStart";
        public static final String PATTERNS = "Patterns";
        public static final String FABRICS = "Fabrics";
        public static final String QUILTS = "Quilts";
        public static final String SUBSCRIBER = "Subscriber";
        public static final String SEAM_ALLOWANCE = "Seam_Allowance";
        public static final String UNIT = "Unit";
        public static final String PAGE_SIZE = "Page_Size";
    }

    /**
     * Filled lazily by getInstance. It is public and not final, so any code can read or replace
     * it, and objects created through the injected constructor are not stored here.
     */
    public static MyAnalyticsOld instance;
    /**
     * Set once in the constructor. The setProperty* methods and setUserID call it; the log*
     * methods never touch it.
     */
    public final FirebaseAnalytics analytics;

    @Deprecated
    @Inject
    @SuppressLint("MissingPermission")
    public MyAnalyticsOld(Context context) {
        // FirebaseAnalytics.getInstance returns the shared client for the application, so every
        // object of this class talks to the same client.
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    @Deprecated
    public static synchronized MyAnalyticsOld getInstance(@NonNull Context context) {
        // The check and the creation run under the class lock, so concurrent first calls create at
        // most one object through this path. Once the field is set, the context argument of later
        // calls is ignored.
        if (instance == null) {
            instance = new MyAnalyticsOld(context);
        }
        return instance;
    }

    /**
     * The bundle gets SCREEN_NAME and SCREEN_CLASS, the latter from the activity's simple class
     * name (an activity of class MainActivity gives "MainActivity"). Only the Firebase screen_view
     * event name is then logged.
     */
    public void logScreenView(@NonNull String screenName, @NonNull Activity activity) {
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        Timber.i("zahozene logovani log2: %s", FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    @Deprecated
    public void logScreenView(@NonNull String screenName, @NonNull androidx.fragment.app.Fragment fragment) {
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getSimpleName());
        Timber.i("zahozene logovani log2: %s", FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    @Deprecated
    public void setPropertyQuilts(String quilts) {
        Log.i("MyAnalyticsOld", "Property setPropertyQuilts: " + quilts);
        this.analytics.setUserProperty(Property.QUILTS, quilts);
    }

    @Deprecated
    public void setPropertyPageSize(String pageSize) {
        Log.i("MyAnalyticsOld", "setPropertyPageSize: " + pageSize);
        this.analytics.setUserProperty(Property.PAGE_SIZE, pageSize);
    }

    @Deprecated
    public void setPropertySeamAllowance(@NonNull String seamAllowance) {
        // The seam allowance arrives already formatted as a string, so whatever text the caller
        // builds becomes the stored property value.
        Log.i("MyAnalyticsOld", "Property setPropertySeamAllowance: " + seamAllowance);
        this.analytics.setUserProperty(Property.SEAM_ALLOWANCE, seamAllowance);
    }

    @Deprecated
    public void setPropertyPatterns(String patterns) {
        Log.i("MyAnalyticsOld", "Property setPropertyPatterns: " + patterns);
        this.analytics.setUserProperty(Property.PATTERNS, patterns);
    }

    @Deprecated
    public void setPropertyFabrics(String fabrics) {
        Log.i("MyAnalyticsOld", "Property setPropertyFabrics: " + fabrics);
        this.analytics.setUserProperty(Property.FABRICS, fabrics);
    }

    @Deprecated
    public void setUserID(@NonNull String userId) {
        Log.i("MyAnalyticsOld", "setUserID: " + userId);
        // Unlike the properties, the id goes to setUserId, which ties later analytics data to this
        // user.
        this.analytics.setUserId(userId);
    }

    @Deprecated
    public void setPropertySubscriber(boolean subscribed) {
        // Subscribers get "1". Non-subscribers get null, which clears the Subscriber property in
        // Firebase instead of storing a false value.
        String value = subscribed ? "1" : null;
        Log.i("MyAnalyticsOld", "Property setPropertySubscriber:" + value);
        this.analytics.setUserProperty(Property.SUBSCRIBER, value);
    }

    @Deprecated
    public void setPropertyUnit(@NonNull String unit) {
        Log.i("MyAnalyticsOld", "Property setPropertyUnit: " + unit);
        this.analytics.setUserProperty(Property.UNIT, unit);
    }

    @Deprecated
    public void logPreferenceChange(@NonNull String key, String value) {
        // Key and value go into the bundle as given; a null value becomes a null string entry.
        final Bundle params = new Bundle();
        params.putString(Param.KEY, key);
        params.putString(Param.VALUE, value);
        Timber.i("Zahozene logovani %s", Event.PREFERENCE_CHANGE);
    }

    @Deprecated
    public void logPreferenceChange(@NonNull Preference preference, Object value) {
        final Bundle params = new Bundle();
        params.putString(Param.KEY, preference.getKey());
        // The title and the value are stored as their string form, so a styled title or a Boolean
        // value from a switch preference is logged as text. A null stays null.
        params.putString(Param.TITLE, preference.getTitle() == null ? null : preference.getTitle().toString());
        params.putString(Param.VALUE, value == null ? null : value.toString());
        Timber.i("Zahozene logovani %s", Event.PREFERENCE_CHANGE);
    }

    @Deprecated
    public void logAppError(String message) {
        // The message is stored as is, with no trimming or length limit applied here.
        final Bundle params = new Bundle();
        params.putString(Param.MESSAGE, message);
        Timber.i("Zahozene logovani %s", Event.APP_ERROR);
    }

    @Deprecated
    public void logAppSynchronizePatterns() {
        // The event takes no parameters, so the bundle stays empty and only the name is logged.
        final Bundle params = new Bundle();
        Timber.i("Zahozene logovani %s", Event.APP_SYNCHRONIZE_PATTERNS);
    }

    @Deprecated
    public void logAdRewardImpression(@NonNull String adUnitId) {
        // Records which ad unit was shown, under ad_unit_id.
        final Bundle params = new Bundle();
        params.putString(Param.AD_UNIT_ID, adUnitId);
        Timber.i("Zahozene logovani %s", Event.AD_REWARD_IMPRESSION);
    }

    @Deprecated
    public void logAdRewardPrompt(@NonNull String limitId, @NonNull String adUnitId) {
        // Pairs the limit that triggered the prompt with the ad unit, so both ids land in one
        // bundle.
        final Bundle params = new Bundle();
        params.putString(Param.LIMIT_ID, limitId);
        params.putString(Param.AD_UNIT_ID, adUnitId);
        Timber.i("Zahozene logovani %s", Event.AD_REWARD_PROMPT);
    }

    @Deprecated
    public void logAppDatabaseMigrate(int oldVersion, int newVersion) {
        final Bundle params = new Bundle();
        // Versions are stored as ints under "old" and "new". A migration from 3 to 4 gives old=3,
        // new=4.
        params.putInt(Param.OLD, oldVersion);
        params.putInt(Param.NEW, newVersion);
        Timber.i("Zahozene logovani %s", Event.APP_DATABASE_MIGRATE);
    }

    @Deprecated
    public void logFabricStashSave() {
        final Bundle params = new Bundle();
        Timber.i("Zahozene logovani %s", Event.FABRIC_STASH_SAVE);
    }

    @Deprecated
    public void logFabricRealSize(String size) {
        // The size is kept as the caller's string, with no unit conversion here.
        final Bundle params = new Bundle();
        params.putString(Param.SIZE, size);
        Timber.i("Zahozene logovani %s", Event.FABRIC_REAL_SIZE);
    }

    @Deprecated
    public void logPatternPreview(String patternId) {
        final Bundle params = new Bundle();
        params.putString(Param.PATTERN_ID, patternId);
        Timber.i("Zahozene logovani %s", Event.PATTERN_PREVIEW);
    }

    @Deprecated
    public void logPatternPDFTemplate(String pageSize) {
        // Only the page size is recorded for the template PDF; the colour-image variant below also
        // adds the pattern id.
        final Bundle params = new Bundle();
        params.putString(Param.PAGE_SIZE, pageSize);
        Timber.i("Zahozene logovani %s", Event.PATTERN_PDF_TEMPLATE);
    }

    @Deprecated
    public void logPatternPDFColorImage(String patternId, String pageSize) {
        final Bundle params = new Bundle();
        params.putString(Param.PATTERN_ID, patternId);
        params.putString(Param.PAGE_SIZE, pageSize);
        Timber.i("Zahozene logovani %s", Event.PATTERN_PDF_COLORIMAGE);
    }

    @Deprecated
    public void logPatternDetailStart(String patternId, CharSequence id, String className) {
        // The pattern id, the second id and the class name each get their own key in one bundle.
        final Bundle params = new Bundle();
        params.putString(Param.PATTERN_ID, patternId);
        params.putString(Param.ID, (String) id);
        params.putString(Param.CLASS_NAME, className);
        Timber.i("Zahozene logovani %s", Event.PATTERN_DETAIL_START);
    }

    @Deprecated
    public void logPatternEditorMenuBar(@NonNull MenuBarItem item, @NonNull String id) {
        final Bundle params = new Bundle();
        params.putString(Param.ID, id);
        // Each newline or tab in the item's text becomes a single space, so a two-line label
        // "Save\nAs" is recorded as "Save As". Other whitespace, such as carriage returns, is
        // kept.
        params.putString(Param.TITLE, item.getText().replaceAll("[\\n\\t]", " "));
        Timber.i("Zahozene logovani %s", Event.PATTERN_EDITOR_TOOLBAR);
    }

    @Deprecated
    public void logPatternEditorStart(@NonNull String grid, @NonNull String patternId) {
        final Bundle params = new Bundle();
        // A null or empty grid or pattern id is left out of the bundle, not stored as a blank
        // string. With grid "" and patternId "p1", only pattern_id is set.
        if (!Strings.isNullOrEmpty(grid)) {
            params.putString(Param.GRID, grid);
        }
        if (!Strings.isNullOrEmpty(patternId)) {
            params.putString(Param.PATTERN_ID, patternId);
        }
        Timber.i("Zahozene logovani %s", Event.PATTERN_EDITOR_START);
    }

    @Deprecated
    public void logPatternRename(@NonNull String patternId, @NonNull String oldName, @NonNull String newName, Boolean system) {
        final Bundle params = new Bundle();
        // The old and new names go under the same "old" and "new" keys that the database migration
        // uses for versions, and the system flag is stored as a boolean.
        params.putString(Param.PATTERN_ID, patternId);
        params.putString(Param.OLD, oldName);
        params.putString(Param.NEW, newName);
        params.putBoolean(Param.SYSTEM, system);
        Timber.i("Zahozene logovani %s", Event.PATTERN_RENAME);
    }

    @Deprecated
    public void logPatternsSelect(String patternId) {
        final Bundle params = new Bundle();
        params.putString(Param.PATTERN_ID, patternId);
        Timber.i("Zahozene logovani %s", Event.PATTERNS_SELECT);
    }

    @Deprecated
    public void logQuiltDesignerStart() {
        // The event takes no parameters; only the name is logged.
        final Bundle params = new Bundle();
        Timber.i("Zahozene logovani %s", Event.QUILT_DESIGNER_START);
    }

    @Deprecated
    public void logQuiltDesingerEnd(String border, String size, String placement, String sashing) {
        // The four designer choices are each stored as a string under their own key; null
        // arguments stay as null entries.
        final Bundle params = new Bundle();
        params.putString(Param.BORDER, border);
        params.putString(Param.SIZE, size);
        params.putString(Param.PLACEMENT, placement);
        params.putString(Param.SASHING, sashing);
        Timber.i("Zahozene logovani %s", Event.QUILT_DESIGNER_END);
    }

    @Deprecated
    public void logPickFabric() {
        final Bundle params = new Bundle();
        Timber.i("Zahozene logovani %s", Event.PICK_FABRIC);
    }

    @Deprecated
    public void logPickColor(String paletteName, String colorName, int color, String screenName) {
        // Mixes this class's keys with the standard Firebase screen_name key. The colour is the
        // int passed in, stored with putInt.
        final Bundle params = new Bundle();
        params.putString(Param.PALETTE_NAME, paletteName);
        params.putString(Param.COLOR_NAME, colorName);
        params.putInt(Param.COLOR, color);
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        Timber.i("Zahozene logovani %s", Event.PICK_COLOR);
    }

    @Deprecated
    public void logQuiltSashing(int sashingStyle) {
        final Bundle params = new Bundle();
        Timber.i("Zahozene logovani %s", Event.QUILT_SASHING);
    }

    @Deprecated
    public void logQuiltBlockPlacement(@NonNull String placement) {
        final Bundle params = new Bundle();
        // The placement string is stored under the same "placement" key the designer-end event
        // uses.
        params.putString(Param.PLACEMENT, placement);
        Timber.i("Zahozene logovani %s", Event.QUILT_BLOCK_PLACEMENT);
    }

    @Deprecated
    public void logQuiltBlockCount(@NonNull NumberOfBlocks blocks) {
        final Bundle params = new Bundle();
        // The NumberOfBlocks size is stored as a string under "size" and its count as an int under
        // "number", so both describe the same choice.
        params.putString(Param.SIZE, blocks.getSize());
        params.putInt(Param.NUMBER, blocks.getCount());
        Timber.i("Zahozene logovani %s", Event.QUILT_BLOCK_COUNT);
    }

    @Deprecated
    public void logQuiltBorder(int borderStyle) {
        // An exception thrown while converting the style with
        // JsonQuiltBorder.Builder.strValueStyle, or while filling the bundle, goes to
        // QxFirebaseCrashlytics.recordException and is not rethrown. The caller returns normally,
        // and in that case the event name is not logged.
        try {
            String border = JsonQuiltBorder.Builder.strValueStyle(borderStyle);
            final Bundle params = new Bundle();
            params.putString(Param.BORDER, border);
            Timber.i("Zahozene logovani %s", Event.QUILT_BORDER);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    @Deprecated
    public void logPreferenceUnitChange(String oldValue, Object newValue, String country, String language) {
        // Besides the old and new unit, the given country and language are stored, so a unit
        // change can be read against the locale it happened in.
        final Bundle params = new Bundle();
        params.putString(Param.OLD, oldValue);
        params.putString(Param.NEW, (String) newValue);
        params.putString(Param.COUNTRY, country);
        params.putString(Param.LANGUAGE, language);
        Timber.i("Zahozene logovani %s", Event.PREFERENCE_UNIT_CHANGE);
    }
}
