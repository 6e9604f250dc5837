/*
 * Stand-in for com.google.android.gms.ads.AdRequest (AdMob API, not served here). A request carries
 * nothing: no ad is ever served for it.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    /** The load failed for a network reason (the library's value). */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
