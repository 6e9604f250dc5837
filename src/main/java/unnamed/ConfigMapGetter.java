/*
 * Remote config getter that reads the string stored under a key and turns it into a ConfigMap
 * through its builder. One shared stateless instance serves every key.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.type.ConfigMap;

/**
 * The key must hold a JSON object. It is parsed into an untyped map.
 */
public final class ConfigMapGetter implements QuiltcatRemoteConfig.ConfigGetter {

    public static final ConfigMapGetter INSTANCE = new ConfigMapGetter();

    @Override
    public final Object get(@NonNull QuiltcatRemoteConfig config, @NonNull String key) {
        // The string is parsed anew on each call, and no result is kept.
        return new ConfigMap.Builder(config.getString(key)).build();
    }
}
