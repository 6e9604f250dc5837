package cz.belremex.quiltcat.app.limits;

import androidx.annotation.NonNull;

import static com.google.common.base.Preconditions.checkNotNull;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

@Deprecated // checkbox -- the simplest limit
public final class LimitBoolean extends Limit<Boolean> {

    // filed value to check against
    public Boolean expectedValue;

    /**
     * This method checks whether value has expectedValue
     */
    @Override
    public boolean check(Boolean value) {
        // A null value fails unless alwaysSuccess is set. The == compares Boolean references, not
        // the equals() result.
        return isCokoliJeDobre()
               || (value != null
                   && value == expectedValue);
    }

    @Override
    public final void loadConfigValue(@NonNull QxFirebaseRemoteConfig remoteConfig, @NonNull String key) {
        checkNotNull(remoteConfig);
        checkNotNull(key);
        // Stays null when no remote config was given to the builder.
        expectedValue = remoteConfig.getValue(key, Boolean.class);
    }

    public LimitBoolean(Limit.Builder builder) {
        super(builder);
    }

    /**
     * Builder for {@link LimitBoolean} to point particular {@link LimitBoolean} to its value in the config
     */
    public static final class Builder extends Limit.Builder<Builder> {

        @NonNull
        @Override
        public LimitBoolean build() {
            return new LimitBoolean(this);
        }
    }
}
