package cz.belremex.quiltcat.app.limits;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

import java.util.List;

// only selected values are allowed
public final class LimitWhiteList extends Limit<String> {

    // allowed values
    public List<String> whiteList;

    /**
     * This method checks whether value is in the white list
     */
    @Override public boolean check(@NonNull String value) {
        // A whiteList that was never loaded throws here, and verify reports SYSTEM_EXECPTION.
        // Matching uses the list's equals-based contains.
        return isCokoliJeDobre() || (whiteList.contains(value));
    }

    @Override public final void loadConfigValue(@NonNull QxFirebaseRemoteConfig remoteConfig, @NonNull String key) {
        // Raw List: the element type is not checked here, only in contains().
        whiteList = remoteConfig.getValue(key, List.class);
    }

    public LimitWhiteList(Limit.Builder builder) {
        super(builder);
    }

    /**
     * Builder for {@link LimitWhiteList} to point particular {@link LimitWhiteList} to its value in the config
     */
    public static final class Builder extends Limit.Builder<Builder> {

        @Override
        public LimitWhiteList build() {
            return new LimitWhiteList(this);
        }
    }
}
