/*
 * Stand-in for com.google.android.gms.ads.AdError (the AdMob API of play-services-ads, which no
 * registry here serves in the version the app calls). Only the members the app calls.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdError {
    private final int code;
    @NonNull private final String message;
    @NonNull private final String domain;
    @Nullable private final AdError cause;

    public AdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @Nullable
    public AdError getCause() {
        return cause;
    }

    @NonNull
    @Override
    public String toString() {
        // The library's toString gives JSON text that also holds the cause; this flat form leaves
        // the cause out.
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
