/*
 * Stateless getter shared through INSTANCE; it returns the key's value as a long, boxed to Object
 * by the get signature.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

public final class LongConfigGetter implements QuiltcatRemoteConfig.ConfigGetter {

    public static final LongConfigGetter INSTANCE = new LongConfigGetter();

    @Override
    public final Object get(@NonNull QuiltcatRemoteConfig config, @NonNull String key) {
        return config.getLong(key);
    }
}
