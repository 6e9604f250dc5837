/*
 * Wraps Firebase Remote Config as one shared object. The constructor sets a 12-hour minimum fetch
 * interval and loads in-app defaults from an XML resource. The static accessors read named flags
 * and limits through getInstance(), and fetch() pulls and activates new values with completion,
 * cancel and failure listeners attached. Typed reads go through getValue, which picks a reader
 * from the static valueGetters map; list values are parsed from JSON by ConfigList and map values
 * by ConfigMap. Some accessors catch exceptions and fall back to false or 0, while others let the
 * exception propagate.
 */
package cz.belremex.quiltcat.ext.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.type.ConfigList;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.type.ConfigMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.CheckReturnValue;
import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.FetchCanceledListener;
import unnamed.FetchFailureListener;
import unnamed.MultiCallbackListener;

@Singleton
public final class QxFirebaseRemoteConfig {
    @Deprecated
    public static final String IS_STORE_TO_FIREBASE = "is_storeToFirebase";
    public static final Limit limit = new Limit();
    /**
     * This map is filled once in the static block below. getValue supports only these four keys,
     * List.class, Long.class, Boolean.class and ConfigMap.class, matched by exact Type.
     */
    public static final HashMap<Type, ValueGetter> valueGetters = new HashMap<>();


    static {
        // If getConfigList yields null, for example when Gson parses an empty string, the caller
        // receives a new empty list instead.
        valueGetters.put(List.class, (ValueGetter<List<String>>) (config, key) -> {
            ConfigList configList = config.getConfigList(key);
            return configList == null ? new ArrayList<String>() : configList.getValues();
        });
        valueGetters.put(Long.class, (ValueGetter<Long>) QxFirebaseRemoteConfig::getLong);
        valueGetters.put(Boolean.class, (ValueGetter<Boolean>) QxFirebaseRemoteConfig::getBoolean);
        // The stored string is parsed as a JSON object into a raw map.
        valueGetters.put(ConfigMap.class, (ValueGetter<ConfigMap>) (config, key) -> new ConfigMap.Builder(config.getString(key)).build());
    }

    /**
     * Set lazily by getInstance(). The Dagger factory calls the constructor directly and neither
     * reads nor sets this field.
     */
    public static QxFirebaseRemoteConfig instance = null;
    public final FirebaseRemoteConfig remoteConfig;

    @Inject
    public QxFirebaseRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // 12 hours is 43200 seconds; fetchAndActivate requests made within that window are
        // answered from the cached values.
        long fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(12);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(fetchIntervalSeconds).build();
        // Both setup calls return Tasks that are not awaited, so they run asynchronously after the
        // constructor returns.
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * synchronized so that two threads calling this at the same time cannot each create an
     * instance.
     */
    public static synchronized QxFirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new QxFirebaseRemoteConfig();
        }
        return instance;
    }

    public static boolean isPatternStrihEnabledFree() {
        return getInstance().getBoolean("pattern_strih_enabled");
    }

    public static boolean isPatternPdfTemplateEnabled() {
        return getInstance().getBoolean("pattern_pdf_template_enabled");
    }

    public static boolean isPatternHstEnabled() {
        return getInstance().getBoolean("pattern_hst_enabled");
    }

    public static boolean isPatternHstAd() {
        return getInstance().getBoolean("pattern_hst_ad");
    }

    /**
     * Unlike isShowAds and the pattern flags, any exception here is swallowed and the flag reads
     * as false.
     */
    public static boolean isAutoCloseAds() {
        try {
            return getInstance().getBoolean("auto_close_ads");
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAutoCloseEnabled() {
        try {
            return getInstance().getBoolean("auto_close_enabled");
        } catch (Exception e) {
            return false;
        }
    }

    public static int patternMax() {
        try {
            // The long is narrowed to int by keeping its low 32 bits, so 4294967301 becomes 5. Any
            // exception yields 0.
            return (int) getInstance().getLong("pattern_max");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Limit holds only static methods; the static limit field above is an instance of it that
     * carries no state.
     */
    public static class Limit {
        public static int fabricMax() {
            try {
                return (int) getInstance().getLong("fabric_max");
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static boolean isShowAds() {
        return getInstance().getBoolean("show_ads");
    }

    /**
     * MultiCallbackListener receives this wrapper, while the cancel and failure listeners are
     * created without it.
     */
    public void fetch() {
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new MultiCallbackListener(this))
                .addOnCanceledListener(new FetchCanceledListener())
                .addOnFailureListener(new FetchFailureListener());
    }

    public boolean isStoreToFirebase() {
        try {
            // This reads from this instance's remoteConfig rather than going through
            // getInstance().
            return remoteConfig.getBoolean(IS_STORE_TO_FIREBASE);
        } catch (Exception e) {
            return false;
        }
    }

    @NonNull
    public static List<String> palettesEnable() {
        // This takes the List path through valueGetters, so a null parse of the JSON becomes an
        // empty list rather than null.
        return getInstance().getValue(Key.PALETTES_ENABLE, List.class);
    }

    @Deprecated
    @CheckReturnValue
    @NonNull
    public <T> T getValue(@NonNull String key, @NonNull Type type) {
        if (!valueGetters.containsKey(type)) {
            throw new IllegalArgumentException("Missing getter for type " + type);
        }

        //noinspection unchecked
        ValueGetter<T> valueGetter = valueGetters.get(type);
        return valueGetter.read(this, key);
    }

    @CheckReturnValue
    @NonNull
    public ConfigList getConfigList(@NonNull String key) {
        Preconditions.checkNotNull(key);
        // The stored value must be a JSON object such as {"values":[...]} for ConfigList to parse
        // it.
        String gsonString = remoteConfig.getString(key);
        Preconditions.checkNotNull(gsonString, "Neni nastavena hodnota klice " + key);
        return new ConfigList.Builder(gsonString).build();
    }

    @Deprecated
    public final boolean getBoolean(@NonNull String key) {
        return remoteConfig.getBoolean(key);
    }

    @Deprecated
    public final long getLong(@NonNull String key) {
        return remoteConfig.getLong(key);
    }

    @Deprecated
    @NonNull
    public final String getString(@NonNull String key) {
        return remoteConfig.getString(key);
    }

    /**
     * A strategy that reads the value of one key from the config as type T, keyed by Type in
     * valueGetters.
     */
    public interface ValueGetter<T> {
        T read(@NonNull QxFirebaseRemoteConfig config, @NonNull String key);
    }

    /**
     * Remote Config key names used as string constants.
     */
    public static class Key {
        @Deprecated
        public static final String MIMIMAL_VERSION_CODE = "minimal_versionCode";
        @Deprecated
        public static final String SUPPORT_EMAIL = "support_email";
        @Deprecated
        public static final String SUBSCRIPTION_MONTHLY = "subscription_monthly";
        @Deprecated
        public static final String SUBSCRIPTION_ANNUAL = "subscription_annual";
        @Deprecated
        public static final String QUILT_SAFE_FREE = "quilt_save_free";

        @Deprecated
        public static final String PATTERN_PDF_COLOR_IMAGE_ENABLED = "pattern_pdf_color_image_enabled";
        @Deprecated
        public static final String PATTERN_CUT = "pattern_cut";
        @Deprecated
        public static final String QUILT_MAX = "quilt_max";

        @Deprecated
        public static final String PATTERN_ROTATE_ENABLE = "pattern_rotate_enable";
        @Deprecated
        public static final String QUILT_ROTATE_ENABLE = "quilt_rotate_enable";
        @Deprecated
        public static final String PALETTES_ENABLE = "palettes_enable";

        @Deprecated
        public static final String GRIDS_ENABLE = "grids_enable";
        @Deprecated
        public static final String PATTERN_SAVE_AS = "pattern_save_as";
    }
}
