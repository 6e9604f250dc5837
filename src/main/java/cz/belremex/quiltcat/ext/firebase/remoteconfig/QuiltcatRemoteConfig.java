/*
 * Wraps the Firebase Remote Config singleton: the constructor sets a twelve-hour minimum fetch
 * interval and loads in-app defaults from an XML resource, fetch() pulls and activates server
 * values, and the getters read whatever values are active. getValue chooses a reader by the
 * requested type from a static table of getter objects and passes each one this instance and the
 * key. getInstance() lazily creates one shared object, but the public constructor lets callers
 * make more; all of them wrap the same FirebaseRemoteConfig.
 */
package cz.belremex.quiltcat.ext.firebase.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.type.ConfigList;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.type.ConfigMap;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.CheckReturnValue;
import javax.inject.Singleton;

import unnamed.BooleanConfigGetter;
import unnamed.ConfigMapGetter;
import unnamed.FetchCanceledListener;
import unnamed.FetchFailureListener;
import unnamed.ListConfigGetter;
import unnamed.LongConfigGetter;

@Singleton
public final class QuiltcatRemoteConfig {

    /**
     * Parameter names must match keys in the defaults resource or on the server; for an unknown
     * key, the reads return the library's fallback value.
     */
    public static class Key {
        public static final String ADVISOR_ENABLE = "advisor_enable";
        public static final String GRIDS_ENABLE = "grids_enable";
        public static final String MIMIMAL_VERSION_CODE = "minimal_versionCode";
        public static final String PALETTES_ENABLE = "palettes_enable";
        public static final String PATTERN_ROTATE_ENABLE = "pattern_rotate_enable";
        public static final String QUILT_ROTATE_ENABLE = "quilt_rotate_enable";
        public static final String PATTERN_PDF_TEMPLATE_ENABLED = "pattern_pdf_template_enabled";
        public static final String PATTERN_PDF_COLOR_IMAGE_ENABLED = "pattern_pdf_color_image_enabled";
        public static final String QUILT_SAFE_FREE = "quilt_save_free";
        public static final String PATTERN_CUT = "pattern_cut";
        public static final String QUILT_MAX = "quilt_max";
        public static final String PATTERN_SAVE_AS = "pattern_save_as";
        public static final String SUBSCRIPTION_MONTHLY = "subscription_monthly";
        public static final String SUBSCRIPTION_ANNUAL = "subscription_annual";
        public static final String SUPPORT_EMAIL = "support_email";
        public static final String SHOW_ADS = "show_ads";
    }

    @Deprecated
    public static final String IS_STORE_TO_FIREBASE = "is_storeToFirebase";

    public final FirebaseRemoteConfig remoteConfig;

    public interface ConfigGetter {
        Object get(@NonNull QuiltcatRemoteConfig config, @NonNull String key);
    }

    /**
     * The table is keyed by exact Class and filled once in the static block, so a subtype such as
     * ArrayList or a primitive class such as long.class has no entry.
     */
    public static final Map<Class, ConfigGetter> getters = new HashMap<>();

    static {
        getters.put(List.class, ListConfigGetter.INSTANCE);
        getters.put(Long.class, LongConfigGetter.INSTANCE);
        getters.put(Boolean.class, BooleanConfigGetter.INSTANCE);
        getters.put(ConfigMap.class, ConfigMapGetter.INSTANCE);
    }

    @CheckReturnValue
    @NonNull
    public <T> T getValue(@NonNull String key, @NonNull Type type) {
        // For example, getValue(Key.QUILT_MAX, Long.class) reaches LongConfigGetter, while a
        // parameterized List<String> type is not equal to List.class and throws. The cast is
        // unchecked, so a mismatched T only fails where the caller uses the result.
        if (getters.containsKey(type)) {
            return (T) getters.get(type).get(this, key);
        }
        throw new IllegalArgumentException("Missing getter for type " + type);
    }

    public QuiltcatRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        final long cacheExpiration = TimeUnit.HOURS.toSeconds(12); // 12 hours in seconds.

        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build();

        // Neither returned task is awaited, so the constructor can return before the settings and
        // defaults take effect.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings);

        // set in-app defaults
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public static QuiltcatRemoteConfig instance = null;

    /**
     * Synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized QuiltcatRemoteConfig getInstance() {
        if (instance == null) {
            instance = new QuiltcatRemoteConfig();
        }
        return instance;
    }

    /**
     * Fetching honours the minimum interval set in the constructor, so cached values are reused
     * within twelve hours of the last fetch. Only cancellation and failure reach listeners here.
     */
    public void fetch() {
        Log.i("QuiltcatRemoteConfig", "fetch: ");
        remoteConfig.fetchAndActivate()
                .addOnCanceledListener(FetchCanceledListener.INSTANCE)
                .addOnFailureListener(FetchFailureListener.INSTANCE);
    }

    /**
     * Any exception from the read is caught and treated as false.
     */
    public boolean isStoreToFirebase() {
        try {
            return getBoolean(IS_STORE_TO_FIREBASE);
        } catch (Exception exception) {
            return false;
        }
    }

    @NonNull
    @CheckReturnValue
    public ConfigList getConfigList(@NonNull final String key) {
        // A null key fails here with NullPointerException before any read, and the second check's
        // message names the key.
        Preconditions.checkNotNull(key);

        String value = getString(key);
        Preconditions.checkNotNull(value, "Neni nastavena hodnota klice " + key);

        // ConfigList.Builder parses the raw string, so the expected format is defined there.
        return new ConfigList.Builder(value).build();
    }

    /**
     * These getters pass straight through to the active Firebase values and bypass the getters
     * table.
     */
    public final boolean getBoolean(@NonNull String key) {
        return remoteConfig.getBoolean(key);
    }

    @NonNull
    public final String getString(@NonNull String key) {
        return remoteConfig.getString(key);
    }

    public final long getLong(@NonNull String key) {
        return remoteConfig.getLong(key);
    }
}
