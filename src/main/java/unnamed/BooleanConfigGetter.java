/*
 * Reads one remote config key as a boolean, for callers that fetch values through the generic
 * ConfigGetter interface.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

public final class BooleanConfigGetter implements QuiltcatRemoteConfig.ConfigGetter {

    /**
     * One shared instance is enough because the getter holds no state.
     */
    public static final BooleanConfigGetter INSTANCE = new BooleanConfigGetter();

    @Override
    public final Object get(@NonNull QuiltcatRemoteConfig config, @NonNull String key) {
        // The boolean is boxed to fit the Object return type.
        return config.getBoolean(key);
    }
}
