package cz.belremex.quiltcat.app.limits;

import androidx.annotation.NonNull;

import static com.google.common.base.Preconditions.checkNotNull;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

@Deprecated // number is limited to this value -- should be used for item count, seconds, chars etc
public final class LimitMax extends Limit<Long> {

    // fix maximální hodnota
    public Long maxValue;

    /**
     * This method checks whether value is not greater than maxValue
     */
    @Override public boolean check(Long value) {
        // If maxValue was never loaded, unboxing it throws. verify turns that into
        // SYSTEM_EXECPTION. Example: maxValue 12 accepts 12 and rejects 13.
        return isCokoliJeDobre() || (value != null && value <= maxValue);
    }

    @Override public final void loadConfigValue(@NonNull QxFirebaseRemoteConfig remoteConfig, @NonNull String key) {
        checkNotNull(remoteConfig);
        checkNotNull(key);
        maxValue = remoteConfig.getValue(key, Long.class);
    }

    public LimitMax(Limit.Builder builder) {
        super(builder);
    }

    /**
     * Builder for {@link LimitMax} to point particular {@link LimitMax} to its value in the config
     */
    public static final class Builder extends Limit.Builder<Builder> {

        @NonNull
        @Override
        public LimitMax build() {
            return new LimitMax(this);
        }
    }
}
