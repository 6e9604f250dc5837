/*
 * Reports app usage to Firebase Analytics as named events and user properties, through one shared
 * FirebaseAnalytics handle. Event, Param and Property hold the string keys. Each log method builds
 * a Bundle from its arguments under Param keys, then calls logEvent with one Event name, or with
 * the library's SCREEN_VIEW for screen views. Each logEvent call sits in a try block that hands
 * any exception to Crashlytics.recordException, so a failed report does not reach the caller; the
 * property setters and setUserID have no such guard and also write an info log line. Instances
 * come from injection or from the lazily built static instance.
 */
package cz.belremex.quiltcat.ext.firebase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuiltBorder;
import cz.belremex.quiltcat.repository.PatternQuerySpecification;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.MinimumMaximum;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The injector scopes this class as a singleton; code that is not injected can call getInstance
 * instead, which keeps its own static reference.
 */
@Singleton
public class MyAnalytics {

    /**
     * Custom event names passed to logEvent, each sent by a matching method below;
     * PREFERENCE_CHANGE is shared by both logPreferenceChange overloads. Changing a value makes
     * later events arrive under a different name than earlier ones.
     */
    public static class Event {

        public static final String APP_DATABASE_MIGRATE = "app_database_migrate";

        public static final String APP_ERROR = "app_error";

        public static final String APP_INIT_PATTERNS = "app_init_patterns";

        public static final String APP_INSTALL_END = "app_install_end";

        public static final String APP_INSTALL_START = "app_install_start";

        public static final String APP_SCREEN_SHOT = "app_screen_shot";

        public static final String APP_SYNCHRONIZE_PATTERNS = "app_synchronize_patterns";

        public static final String BACK_PRESSED = "back_pressed";

        public static final String CHANGE_SELECTION_MODE = "change_selection_mode";

        public static final String CROP_IMAGE = "crop_image";

        public static final String DRAWER_SELECTED = "drawer_selected";

        public static final String FABRIC_REAL_SIZE = "fabric_real_size";

        public static final String FABRIC_STASH_SAVE = "fabric_stash_save";

        public static final String PATTERN_PREVIEW = "pattern_preview";

        public static final String PATTERNS_FILTER = "patterns_filter";

        public static final String PATTERNS_SELECT = "patterns_select";

        public static final String PATTERN_DETAIL_START = "pattern_detail_start";

        public static final String PATTERN_EDITOR_START = "pattern_editor_start";

        public static final String PATTERN_EDITOR_TOOLBAR = "pattern_editor_toolbar";

        public static final String PATTERN_CUT_NUMBER = "pattern_cut_number";

        public static final String PATTERN_CUT_SIZE = "pattern_cut_size";

        public static final String PATTERN_GRID = "pattern_grid";

        public static final String PATTERN_PDF_COLORIMAGE = "pattern_pdf_colorimage";

        public static final String PATTERN_PDF_TEMPLATE = "pattern_pdf_template";

        public static final String PATTERN_RENAME = "pattern_rename";

        public static final String PATTERN_RESET = "pattern_reset";

        public static final String PATTERN_SAVE_AS = "pattern_save_as";

        public static final String PATTERN_SAVE_NEW = "pattern_save_new";

        public static final String PATTERN_SAVE_UPDATE = "pattern_save_update";

        public static final String PICK_COLOR = "pick_color";

        public static final String PICK_FABRIC = "pick_fabric";

        public static final String PREFERENCE_CHANGE = "preference_change";

        public static final String PREFERENCE_UNIT_CHANGE = "preference_unit_change";

        public static final String QUILT_BLOCK_PLACEMENT = "quilt_block_placement";

        public static final String QUILT_BLOCK_COUNT = "quilt_block_count";

        public static final String QUILT_BORDER = "quilt_border";

        public static final String QUILT_DESIGNER_END = "quilt_designer_end";

        public static final String QUILT_DESIGNER_START = "quilt_designer_start";

        public static final String QUILT_EDITOR_TOOLBAR = "quilt_editor_toolbar";

        public static final String QUILT_SASHING = "quilt_sashing";

        public static final String AD_REWARD_IMPRESSION = "ad_reward_impression";

        public static final String AD_REWARD_PROMPT = "ad_reward_prompt";
    }

    /**
     * Bundle keys for event parameters. A key is not tied to one value type: ID holds an int in
     * logDrawerSelected but a string in logAppInstallStart and the menu bar methods, and SASHING
     * holds an int in logQuiltSashing but a string in logQuiltDesingerEnd.
     */
    public static class Param {

        public static final String LIMIT_ID = "limit_id";

        public static final String AD_UNIT_ID = "ad_unit_id";

        public static final String KEY = "key";

        public static final String SYSTEM = "system";

        public static final String FAVORITE = "favorite";

        public static final String MAX_PIECES = "max_pieces";

        public static final String MIN_PIECES = "min_pieces";

        public static final String MAX_COLORS = "max_color";

        public static final String MIN_COLORS = "min_color";

        public static final String COLOR_NAME = "color_name";

        public static final String VALUE = "value";

        public static final String PATTERN_TYPE = "pattern_type";

        public static final String NUMBER = "number";

        public static final String GRID = "grid";

        public static final String PATTERN_ID = "pattern_id";

        public static final String PATTERN_NAME = "pattern_name";

        public static final String OLD = "old";

        public static final String NEW = "new";

        public static final String ID = "id";

        public static final String SIZE = "size";

        public static final String TITLE = "title";

        public static final String WIDTH = "width";

        public static final String HEIGHT = "height";

        public static final String CLASS_NAME = "class_name";

        public static final String LANGUAGE = "language";

        public static final String COUNTRY = "country";

        public static final String BORDER = "border";

        public static final String PLACEMENT = "placement";

        public static final String SASHING = "sashing";

        public static final String COLOR = "color";

        public static final String COLORS = "colors";

        public static final String PAGE_SIZE = "page_size";

        public static final String PIECES = "pieces";

        public static final String PALETTE_NAME = "palette_name";

        public static final String MESSAGE = "message";

        public static final String SECONDS = "seconds";
    }

    /**
     * User property names passed to setUserProperty; unlike the event and parameter keys they use
     * capitalised words.
     */
    public static class Property {

        public static final String SUBSCRIBER = "Subscriber";

        public static final String QUILTS = "Quilts";

        public static final String PATTERNS = "Patterns";

        public static final String FABRICS = "Fabrics";

        public static final String UNIT = "Unit";

        public static final String SEAM_ALLOWANCE = "Seam_Allowance";

        public static final String APPLICATION_START = "ApplicationStart";

        public static final String PAGE_SIZE = "Page_Size";
    }

    /**
     * Lazily set by getInstance on its first call and returned unchanged afterwards; being public
     * and non-final, it can also be read or replaced directly.
     */
    public static MyAnalytics instance;

    /**
     * Obtained once in the constructor and used by every log and property method; it is public, so
     * callers may also reach the library directly.
     */
    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * The lint suppression silences Android lint's missing-permission check for this constructor;
     * the context is used only to look up the FirebaseAnalytics instance.
     */
    @Inject
    @SuppressLint("MissingPermission")
    public MyAnalytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * instances. The context is used only on the first call; later calls return the stored
     * instance and ignore the argument.
     */
    public static synchronized MyAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new MyAnalytics(context);
        }

        return instance;
    }

    /**
     * Records a rewarded ad impression for one ad unit. As in the other log methods, the Bundle is
     * filled before the try block and only logEvent is guarded.
     */
    public void logAdRewardImpression(@NonNull String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.AD_UNIT_ID, adUnitId);

        try {
            firebaseAnalytics.logEvent(Event.AD_REWARD_IMPRESSION, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends the limit id and the ad unit id together, so the prompt can be tied to both.
     */
    public void logAdRewardPrompt(@NonNull String limitId, @NonNull String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.LIMIT_ID, limitId);
        bundle.putString(Param.AD_UNIT_ID, adUnitId);

        try {
            firebaseAnalytics.logEvent(Event.AD_REWARD_PROMPT, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends both numbers as ints under OLD and NEW; for example, 3 and 4 give old=3 and new=4.
     */
    @Deprecated
    public void logAppDatabaseMigrate(int oldVersion, int newVersion) {
        Bundle bundle = new Bundle();
        bundle.putInt(Param.OLD, oldVersion);
        bundle.putInt(Param.NEW, newVersion);

        try {
            firebaseAnalytics.logEvent(Event.APP_DATABASE_MIGRATE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The message is stored as given; Bundle accepts a null string value, so a null message still
     * produces the event.
     */
    public void logAppError(String message) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.MESSAGE, message);

        try {
            firebaseAnalytics.logEvent(Event.APP_ERROR, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends the event with an empty Bundle, so only the event name itself is recorded.
     */
    public void logAppInitPatterns() {
        Bundle bundle = new Bundle();
        try {
            firebaseAnalytics.logEvent(Event.APP_INIT_PATTERNS, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The duration is stored unchanged as a long under the SECONDS key; no unit conversion happens
     * here.
     */
    public void logAppInstallEnd(long duration) {
        Bundle bundle = new Bundle();
        bundle.putLong(Param.SECONDS, duration);

        try {
            firebaseAnalytics.logEvent(Event.APP_INSTALL_END, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Takes no argument and always sends the same fixed string under the ID key.
     */
    public void logAppInstallStart() {
        Bundle bundle = new Bundle();
        bundle.putString(Param.ID, "2.1.10216");

        try {
            firebaseAnalytics.logEvent(Event.APP_INSTALL_START, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    public void logAppSynchronizePatterns() {
        Bundle bundle = new Bundle();
        try {
            firebaseAnalytics.logEvent(Event.APP_SYNCHRONIZE_PATTERNS, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The screen class is the fragment's simple class name; for an anonymous fragment class, Java
     * returns an empty string here.
     */
    public void logBackPressed(String screenName, @NonNull Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getSimpleName());

        try {
            firebaseAnalytics.logEvent(Event.BACK_PRESSED, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Reads only the pixel size of the cropped image file and sends its width and height. Every
     * step, including file access, is inside the outer try, so a bad Uri or unreadable file never
     * throws out of this method.
     */
    public void logCropImage(@NonNull Uri resultUri) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding only the bounds fills outWidth and outHeight without allocating a bitmap,
            // so even a large image costs little memory here.
            options.inJustDecodeBounds = true;
            // The Uri's path is treated as a local file path; if getPath returns null, the File
            // constructor throws and the outer catch reports it.
            File file = new File(resultUri.getPath());
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int height = options.outHeight;
            int width = options.outWidth;
            // The Size object only regroups the two values read back from the options before they
            // go into the Bundle.
            Size size = new Size(width, height);

            Bundle bundle = new Bundle();
            bundle.putInt(Param.WIDTH, size.getWidth());
            bundle.putInt(Param.HEIGHT, size.getHeight());

            // This inner try separates a logEvent failure from a failure while reading the file;
            // both are reported the same way.
            try {
                firebaseAnalytics.logEvent(Event.CROP_IMAGE, bundle);
            } catch (Exception e) {
                Crashlytics.recordException(e);
            }
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The title is cast, not converted, so it must be a String object. The cast and getItemId run
     * before the try block, so their exceptions reach the caller.
     */
    public void logDrawerSelected(MenuItem item) {
        Bundle bundle = new Bundle();
        bundle.putInt(Param.ID, item.getItemId());
        bundle.putString(Param.TITLE, (String) item.getTitle());

        try {
            firebaseAnalytics.logEvent(Event.DRAWER_SELECTED, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The size arrives already formatted as a string and is stored as given.
     */
    public void logFabricRealSize(String size) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.SIZE, size);

        try {
            firebaseAnalytics.logEvent(Event.FABRIC_REAL_SIZE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    public void logFabricStashSave() {
        Bundle bundle = new Bundle();
        try {
            firebaseAnalytics.logEvent(Event.FABRIC_STASH_SAVE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Links the cut count to its pattern and grid so events can be grouped by either.
     */
    public void logPatternCutNumber(int number, String patternId, String grid) {
        Bundle bundle = new Bundle();
        bundle.putInt(Param.NUMBER, number);
        bundle.putString(Param.PATTERN_ID, patternId);
        bundle.putString(Param.GRID, grid);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_CUT_NUMBER, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Same parameters as logPatternCutNumber, except that the size is a string where the count was
     * an int.
     */
    public void logPatternCutSize(String size, String patternId, String grid) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.SIZE, size);
        bundle.putString(Param.PATTERN_ID, patternId);
        bundle.putString(Param.GRID, grid);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_CUT_SIZE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The grid argument is cast to String, so a CharSequence of another type throws before the try
     * block.
     */
    public void logPatternDetailStart(String patternId, CharSequence grid, String className) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PATTERN_ID, patternId);
        bundle.putString(Param.ID, (String) grid);
        bundle.putString(Param.CLASS_NAME, className);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_DETAIL_START, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Tabs and newlines in the item text become spaces, so a label such as "Save\nas" is sent as
     * "Save as" on one line.
     */
    public void logPatternEditorMenuBar(@NonNull MenuBarItem item, @NonNull String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.ID, screenName);
        bundle.putString(Param.TITLE, item.getText().replaceAll("[\\n\\t]", " "));

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_EDITOR_TOOLBAR, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Although both arguments are marked non-null, each is added only when non-empty; with an
     * empty grid and patternId the event goes out with no parameters.
     */
    public void logPatternEditorStart(@NonNull String grid, @NonNull String patternId) {
        Bundle bundle = new Bundle();
        if (!Strings.isNullOrEmpty(grid)) {
            bundle.putString(Param.GRID, grid);
        }
        if (!Strings.isNullOrEmpty(patternId)) {
            bundle.putString(Param.PATTERN_ID, patternId);
        }

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_EDITOR_START, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends the grid string alone; for the grid together with a pattern, see
     * logPatternEditorStart.
     */
    public void logPatternGrid(@NonNull String grid) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.GRID, grid);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_GRID, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Pairs the pattern id with the chosen page size for the color image export.
     */
    public void logPatternPDFColorImage(String patternId, String pageSize) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PATTERN_ID, patternId);
        bundle.putString(Param.PAGE_SIZE, pageSize);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_PDF_COLORIMAGE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Unlike logPatternPDFColorImage, only the page size is sent, with no pattern id.
     */
    public void logPatternPDFTemplate(String pageSize) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PAGE_SIZE, pageSize);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_PDF_TEMPLATE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Carries only the pattern id; logPatternsSelect sends the same key under a different event
     * name.
     */
    public void logPatternPreview(String patternId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PATTERN_ID, patternId);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_PREVIEW, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The system flag is a Boolean that putBoolean unboxes, so it must not be null; the unboxing
     * happens before the try block.
     */
    public void logPatternRename(@NonNull String patternId, @NonNull String oldName, @NonNull String newName, Boolean system) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PATTERN_ID, patternId);
        bundle.putString(Param.OLD, oldName);
        bundle.putString(Param.NEW, newName);
        bundle.putBoolean(Param.SYSTEM, system);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_RENAME, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends only the pattern id of the pattern being reset.
     */
    public void logPatternReset(@NonNull String patternId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PATTERN_ID, patternId);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_RESET, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Records both the source pattern id and the new name, plus whether the source was a system
     * pattern.
     */
    public void logPatternSaveAs(@NonNull String patternId, @NonNull String grid, @NonNull String patternName, boolean system) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PATTERN_ID, patternId);
        bundle.putString(Param.GRID, grid);
        bundle.putString(Param.PATTERN_NAME, patternName);
        bundle.putBoolean(Param.SYSTEM, system);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_SAVE_AS, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Unlike logPatternSaveUpdate, no system flag is sent, since a new pattern has no such origin
     * here.
     */
    public void logPatternSaveNew(@NonNull String grid, int pieces, int colors, @NonNull String patternName) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.GRID, grid);
        bundle.putInt(Param.PIECES, pieces);
        bundle.putInt(Param.COLORS, colors);
        bundle.putString(Param.PATTERN_NAME, patternName);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_SAVE_NEW, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Same fields as logPatternSaveNew plus the system flag.
     */
    public void logPatternSaveUpdate(@NonNull String grid, int pieces, int colors, @NonNull String patternName, boolean system) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.GRID, grid);
        bundle.putInt(Param.PIECES, pieces);
        bundle.putInt(Param.COLORS, colors);
        bundle.putString(Param.PATTERN_NAME, patternName);
        bundle.putBoolean(Param.SYSTEM, system);

        try {
            firebaseAnalytics.logEvent(Event.PATTERN_SAVE_UPDATE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends only the filter criteria that are set; each null field of the specification is left
     * out rather than sent as a default.
     */
    public void logPatternsFilter(@NonNull PatternQuerySpecification specification) {
        // The non-null annotation is not checked at runtime; this check throws
        // NullPointerException before any getter is called.
        Preconditions.checkNotNull(specification);

        Bundle bundle = new Bundle();

        // Each getter is called once for the null test and again for the value, so this relies on
        // the getters returning the same value both times; the Integer is unboxed only after the
        // check.
        if (specification.getMyPattern() != null) {
            bundle.putInt(Param.PATTERN_TYPE, specification.getMyPattern());
        }

        if (specification.getGrid() != null) {
            bundle.putString(Param.GRID, specification.getGrid());
        }

        // Minimum and maximum are always sent as a pair: both keys or neither.
        MinimumMaximum colors = specification.getColors();
        if (colors != null) {
            bundle.putInt(Param.MIN_COLORS, colors.getMinimum());
            bundle.putInt(Param.MAX_COLORS, colors.getMaximum());
        }

        MinimumMaximum pieces = specification.getPieces();
        if (pieces != null) {
            bundle.putInt(Param.MIN_PIECES, pieces.getMinimum());
            bundle.putInt(Param.MAX_PIECES, pieces.getMaximum());
        }

        // The Boolean is unboxed only after the null check, so an unset favorite filter is simply
        // left out.
        if (specification.getFavorite() != null) {
            bundle.putBoolean(Param.FAVORITE, specification.getFavorite());
        }

        if (specification.getName() != null) {
            bundle.putString(Param.PATTERN_NAME, specification.getName());
        }

        try {
            firebaseAnalytics.logEvent(Event.PATTERNS_FILTER, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    public void logPatternsSelect(String patternId) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PATTERN_ID, patternId);

        try {
            firebaseAnalytics.logEvent(Event.PATTERNS_SELECT, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The color is stored as the raw int passed in; the screen name uses the library's SCREEN_NAME
     * key rather than a custom one.
     */
    public void logPickColor(String paletteName, String colorName, int color, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PALETTE_NAME, paletteName);
        bundle.putString(Param.COLOR_NAME, colorName);
        bundle.putInt(Param.COLOR, color);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);

        try {
            firebaseAnalytics.logEvent(Event.PICK_COLOR, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    public void logPickFabric() {
        Bundle bundle = new Bundle();
        try {
            firebaseAnalytics.logEvent(Event.PICK_FABRIC, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Both the title and the new value are converted with toString only when non-null, so a
     * missing title or a null value is stored as null instead of throwing.
     */
    public void logPreferenceChange(@NonNull Preference preference, Object newValue) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.KEY, preference.getKey());
        bundle.putString(Param.TITLE, preference.getTitle() == null ? null : preference.getTitle().toString());
        bundle.putString(Param.VALUE, newValue == null ? null : newValue.toString());

        try {
            firebaseAnalytics.logEvent(Event.PREFERENCE_CHANGE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The new value is cast to String, so any other type throws before the try block; the country
     * and language are passed in by the caller rather than read here.
     */
    public void logPreferenceUnitChange(String oldValue, Object newValue, String country, String language) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.OLD, oldValue);
        bundle.putString(Param.NEW, (String) newValue);
        bundle.putString(Param.COUNTRY, country);
        bundle.putString(Param.LANGUAGE, language);

        try {
            firebaseAnalytics.logEvent(Event.PREFERENCE_UNIT_CHANGE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends the block size as a string and the count as an int, both read from the NumberOfBlocks
     * object.
     */
    public void logQuiltBlockCount(@NonNull NumberOfBlocks numberOfBlocks) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.SIZE, numberOfBlocks.getSize());
        bundle.putInt(Param.NUMBER, numberOfBlocks.getCount());

        try {
            firebaseAnalytics.logEvent(Event.QUILT_BLOCK_COUNT, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The placement is stored as the string given.
     */
    public void logQuiltBlockPlacement(@NonNull String placement) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.PLACEMENT, placement);

        try {
            firebaseAnalytics.logEvent(Event.QUILT_BLOCK_PLACEMENT, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Converts the numeric style to its string form before sending it; a failed conversion is
     * caught by the outer block, so no event is sent then.
     */
    public void logQuiltBorder(int style) {

        try {
            // The whole conversion sits inside the outer try, so an unknown style value cannot
            // throw out of this method.
            String border = JsonQuiltBorder.Builder.strValueStyle(style);
            Bundle bundle = new Bundle();
            bundle.putString(Param.BORDER, border);

            try {
                firebaseAnalytics.logEvent(Event.QUILT_BORDER, bundle);
            } catch (Exception e) {
                Crashlytics.recordException(e);
            }
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends the event with no parameters; logQuiltDesingerEnd carries the final settings.
     */
    public void logQuiltDesignerStart() {
        Bundle bundle = new Bundle();
        try {
            firebaseAnalytics.logEvent(Event.QUILT_DESIGNER_START, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Collects the four final designer settings as strings into one event, stored as given,
     * including nulls.
     */
    public void logQuiltDesingerEnd(String border, String size, String placement, String sashing) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.BORDER, border);
        bundle.putString(Param.SIZE, size);
        bundle.putString(Param.PLACEMENT, placement);
        bundle.putString(Param.SASHING, sashing);
        try {
            firebaseAnalytics.logEvent(Event.QUILT_DESIGNER_END, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Same text handling as logPatternEditorMenuBar, but the parameters come in the opposite order
     * and the event name differs.
     */
    public void logQuiltEditorMenuBar(@NonNull String screenName, @NonNull MenuBarItem item) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.ID, screenName);
        bundle.putString(Param.TITLE, item.getText().replaceAll("[\\n\\t]", " "));

        try {
            firebaseAnalytics.logEvent(Event.QUILT_EDITOR_TOOLBAR, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends sashing as an int here, while logQuiltDesingerEnd puts a string under the same key.
     */
    public void logQuiltSashing(int sashing) {
        Bundle bundle = new Bundle();
        bundle.putInt(Param.SASHING, sashing);

        try {
            firebaseAnalytics.logEvent(Event.QUILT_SASHING, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends the event with an empty Bundle.
     */
    public void logScreenShot() {
        Bundle bundle = new Bundle();
        try {
            firebaseAnalytics.logEvent(Event.APP_SCREEN_SHOT, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Uses the library's own SCREEN_VIEW event with the activity's simple class name, so these
     * views are reported alongside the library's screen tracking.
     */
    public void logScreenView(@NonNull String screenName, @NonNull Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());

        try {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Records whether selection mode is now on and on which fragment class it changed.
     */
    public void logSelectionMode(boolean value, @NonNull Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getSimpleName());

        try {
            firebaseAnalytics.logEvent(Event.CHANGE_SELECTION_MODE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * The property setters log the value and set it directly, with no try block, so an exception
     * from setUserProperty reaches the caller.
     */
    public void setPropertyApplicationStart(String value) {
        Log.i(MyAnalytics.class.getSimpleName(), "setPropertyApplicationStart: " + value);
        firebaseAnalytics.setUserProperty(Property.APPLICATION_START, value);
    }

    public void setPropertyFabrics(String value) {
        Log.i(MyAnalytics.class.getSimpleName(), "Property setPropertyFabrics: " + value);
        firebaseAnalytics.setUserProperty(Property.FABRICS, value);
    }

    /**
     * The page size is set as a user property here, while the PDF events send it per export.
     */
    public void setPropertyPageSize(String value) {
        Log.i(MyAnalytics.class.getSimpleName(), "setPropertyPageSize: " + value);
        firebaseAnalytics.setUserProperty(Property.PAGE_SIZE, value);
    }

    public void setPropertyPatterns(String value) {
        Log.i(MyAnalytics.class.getSimpleName(), "Property setPropertyPatterns: " + value);
        firebaseAnalytics.setUserProperty(Property.PATTERNS, value);
    }

    public void setPropertyQuilts(String value) {
        Log.i(MyAnalytics.class.getSimpleName(), "Property setPropertyQuilts: " + value);
        firebaseAnalytics.setUserProperty(Property.QUILTS, value);
    }

    /**
     * The seam allowance arrives already formatted as a string.
     */
    public void setPropertySeamAllowance(@NonNull String value) {
        Log.i(MyAnalytics.class.getSimpleName(), "Property setPropertySeamAllowance: " + value);
        firebaseAnalytics.setUserProperty(Property.SEAM_ALLOWANCE, value);
    }

    /**
     * False is sent as null rather than as "0", which Firebase treats as removing the property;
     * only true sets it, as "1".
     */
    public void setPropertySubscriber(boolean value) {
        String localValue = value ? "1" : null;
        Log.i(MyAnalytics.class.getSimpleName(), "Property setPropertySubscriber:" + localValue);
        firebaseAnalytics.setUserProperty(Property.SUBSCRIBER, localValue);
    }

    public void setPropertyUnit(@NonNull String value) {
        Log.i(MyAnalytics.class.getSimpleName(), "Property setPropertyUnit: " + value);
        firebaseAnalytics.setUserProperty(Property.UNIT, value);
    }

    /**
     * The id is also written to the info log before it is passed to setUserId.
     */
    public void setUserID(@NonNull String userID) {
        Log.i(MyAnalytics.class.getSimpleName(), "setUserID: " + userID);
        firebaseAnalytics.setUserId(userID);
    }

    /**
     * Same as the Activity overload, but takes the class name from the fragment.
     */
    public void logScreenView(@NonNull String screenName, @NonNull Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getSimpleName());

        try {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Sends the key and value only, without the preference title; both overloads use the same
     * PREFERENCE_CHANGE event.
     */
    @Deprecated
    public void logPreferenceChange(@NonNull String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.KEY, key);
        bundle.putString(Param.VALUE, value);

        try {
            firebaseAnalytics.logEvent(Event.PREFERENCE_CHANGE, bundle);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }
}
