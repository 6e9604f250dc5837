/*
 * Stand-in for com.google.android.gms.ads.LoadAdError (AdMob API, not served here): the error a
 * failed ad load reports.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {
    /**
     * The library's constructor also takes a ResponseInfo, which this one has no slot for.
     */
    public LoadAdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        super(code, message, domain, cause);
    }
}
