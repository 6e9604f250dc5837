/*
 * Stand-in for com.google.android.gms.ads.AdSize (AdMob API, not served here). The app compares
 * sizes with ==, so each named size is one shared instance, as in the library.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50, "320x50_mb");
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "smart_banner");

    private final int width;
    private final int height;
    private final String name;

    public AdSize(int width, int height) {
        this(width, height, width + "x" + height + "_as");
    }

    private AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /** The named size of a layout's adSize attribute ("BANNER", "SMART_BANNER"), else null. */
    @Nullable
    static AdSize fromName(@Nullable String name) {
        if ("BANNER".equals(name)) {
            return BANNER;
        }
        if ("SMART_BANNER".equals(name)) {
            return SMART_BANNER;
        }
        // Any other name, such as LARGE_BANNER or MEDIUM_RECTANGLE, which the library's adSize
        // attribute accepts, gives null here.
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
