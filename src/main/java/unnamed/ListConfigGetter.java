/*
 * Stateless getter shared through INSTANCE. It reads the key as a config list and returns that
 * list's values, typed only as Object.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

/**
 * The key must hold a JSON object with a "values" array of strings.
 */
public final class ListConfigGetter implements QuiltcatRemoteConfig.ConfigGetter {

    public static final ListConfigGetter INSTANCE = new ListConfigGetter();

    @Override
    public final Object get(@NonNull QuiltcatRemoteConfig config, @NonNull String key) {
        return config.getConfigList(key).getValues();
    }
}
