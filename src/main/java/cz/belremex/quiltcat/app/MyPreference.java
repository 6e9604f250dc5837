/*
 * Reads and seeds the app's unit, seam-allowance and page-size settings, picking defaults from the
 * country that MyDevice reports. The constructor fills its own injected fields through
 * DaggerInjector and stores itself in the static sInstance, which getInstance returns, building an
 * instance only when none exists yet. initDefaultPreferences writes defaults only for keys not yet
 * stored; both it and getPageSize pass the resulting values to the analytics user properties.
 */
package cz.belremex.quiltcat.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.print.PrintAttributes;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.BindingListenerFactory;

/**
 * sharedPreferences aplikace, hodonoty na zakladě locale
 */
@Singleton
public class MyPreference {
    public static final String SIZE_A4 = "A4";
    public static final String SIZE_LETTER = "Letter";
    public static final String UNIT_CM = "cm";
    public static final String UNIT_INCH = "in";
    /**
     * Overwritten by every constructor call, whether made by injection or by getInstance, so it
     * holds the most recently built instance.
     */
    public static MyPreference sInstance;
    @Inject
    @Singleton
    public MyDevice myDevice;
    @Inject
    public SharedPreferences sharedPreferences;
    public final Context context;

    public @Inject
    MyPreference(@NonNull Context context) {
        // Must run before myDevice and sharedPreferences are used; MyPreference_Factory sets both
        // fields again after construction.
        DaggerInjector.get(context).inject(this);

        sInstance = this;
        // Keeps the application context so the long-lived instance does not hold on to an activity
        // passed in by a caller.
        this.context = context.getApplicationContext();
    }

    public static synchronized MyPreference getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new MyPreference(context);
        }
        return sInstance;
    }

    @NonNull
    public final String defaultPageSizeForCountry() {
        // Country "US" or "CA" gives "Letter"; any other value, for example "CZ" or an empty
        // string, gives "A4".
        switch (myDevice.getCountry()) {
            case "CA":
            case "US":
                return SIZE_LETTER;

            default:
                return SIZE_A4;
        }
    }

    public float getAllowance() {
        Context c = context;
        final String defaultAllowance = c.getString(R.string.pref_seam_allowance_default);

        // The setting is stored as a string and parsed here, so a stored value that is not a
        // number throws NumberFormatException.
        return Float.parseFloat(sharedPreferences.getString(c.getString(R.string.pref_seam_allowance_key), defaultAllowance));
    }

    /**
     * vrati string value preferencí, ekvivalent float value
     */
    public String getAllowanceStringValue(@NotNull Context applicationContext) {
        float fv = getAllowance();
        String[] com = applicationContext.getResources().getStringArray(R.array.pref_seam_allowance_values_mm);
        String[] nice = applicationContext.getResources().getStringArray(R.array.pref_seam_allowance_titles);
        // Each entry is parsed with Float.parseFloat like the stored value, so "7.5" and "7.50"
        // both match; the title at the same index is returned, so both arrays must have the same
        // length and order, and with no match an empty string is returned after logging.
        for (int i = 0; i < com.length; i++) {
            if (Float.parseFloat(com[i]) == fv) {
                return nice[i];
            }
        }
        Timber.e("getAllowanceStringValue: nepodarilo se najit hodntou %s", fv);
        return "";
    }

    @NonNull
    public PrintAttributes.MediaSize getPageSize() {
        String defaultPageSize = defaultPageSizeForCountry();
        Context c = context;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // The raw stored value is sent to analytics first; a value not listed below, for example
        // "B5", falls to ISO A4.
        String value = sp.getString(c.getString(R.string.pref_pagesize_key), defaultPageSize);

        QxFirebaseAnalytics.userProperties(c).setPageSize(value);
        switch (value) {
            case "A3":
                return PrintAttributes.MediaSize.ISO_A3;
            case "A4":
                return PrintAttributes.MediaSize.ISO_A4;
            case "Tabloid":
                return PrintAttributes.MediaSize.NA_TABLOID;
            case "Ledger":
                return PrintAttributes.MediaSize.NA_LEDGER;
            case "Letter":
                return PrintAttributes.MediaSize.NA_LETTER;
            case "Legal":
                return PrintAttributes.MediaSize.NA_LEGAL;
            default:
                return PrintAttributes.MediaSize.ISO_A4;
        }
    }

    public String getUnit() {
        // Only "US" gets inches; "CA" gets centimetres, even though its default page size is
        // Letter.
        String defaultUnit = myDevice.getCountry().equals("US") ? UNIT_INCH : UNIT_CM;
        Context a = context;
        return PreferenceManager.getDefaultSharedPreferences(a).getString(a.getString(R.string.pref_merna_jednotka_key), defaultUnit);
    }

    public void initDefaultPreferences() {
        //Inicializace Preferences (jednotky, šablony...)
        Context c = context;
        String unitKey = c.getString(R.string.pref_merna_jednotka_key);
        String seamAllowanceKey = c.getString(R.string.pref_seam_allowance_key);
        String keyPageSize = c.getString(R.string.pref_pagesize_key);

        String unit;
        String seamAllowance;

        // Effective values: the stored setting if present, otherwise the country default.
        unit = sharedPreferences.getString(unitKey, myDevice.getCountry().equals("US") ? UNIT_INCH : UNIT_CM);
        Timber.w(BindingListenerFactory.concat("initDefaultPreferences: unit ", unit));


        seamAllowance = sharedPreferences.getString(seamAllowanceKey, (myDevice.getCountry().equals("US") ?
                c.getString(R.string.allowance1_4palce) :
                c.getString(R.string.allowance7_5milimetru)));
        Timber.w(BindingListenerFactory.concat("initDefaultPreferences: seam allowance ", seamAllowance));


        String pageSize = sharedPreferences.getString(keyPageSize, defaultPageSizeForCountry());

        // getString returns the "neuvedeno" marker only when the key is missing, so existing user
        // choices are not overwritten; apply updates memory at once and writes to disk in the
        // background.
        if (sharedPreferences.getString(unitKey, "neuvedeno").equals("neuvedeno")) {
            sharedPreferences.edit().putString(unitKey, unit).apply();
        }
        if (sharedPreferences.getString(seamAllowanceKey, "neuvedeno").equals("neuvedeno")) {
            sharedPreferences.edit().putString(seamAllowanceKey, seamAllowance).apply();
        }

        if (sharedPreferences.getString(keyPageSize, "neuvedeno").equals("neuvedeno")) {
            sharedPreferences.edit().putString(keyPageSize, pageSize).apply();
        }

        // Analytics receives the effective values whether they were just written or were already
        // stored.
        QxFirebaseAnalytics analytics = QxFirebaseAnalytics.getInstance(c);
        analytics.userProperties.setUnit(unit);
        analytics.userProperties.setSeamAllowance(seamAllowance);
        analytics.userProperties.setPageSize(pageSize);
    }
}
