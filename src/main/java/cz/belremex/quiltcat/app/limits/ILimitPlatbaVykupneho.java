package cz.belremex.quiltcat.app.limits;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Unlock step run by Limit.requestUnlock when a value is out of limit. The limit's config key
 * arrives as propName, and RewardedVideoAd logs it as the placement.
 */
public interface ILimitPlatbaVykupneho {
    /**
     * Bylo povoleno vstoupit do side effektu vypočteno pomoci nastavenych limitu
     */
    void platba(@NonNull Activity activity, @NonNull String propName, @NonNull OnPlatbaVykupnehoListener listener);
}
