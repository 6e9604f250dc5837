/*
 * Stand-in for com.google.android.gms.ads.AdView (AdMob API, not served here): a plain, empty View
 * that keeps the adSize and adUnitId of its layout (attributes of those names, as the library's)
 * or its setters. No ad ever loads into it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

public final class AdView extends View {
    @Nullable private AdSize adSize;
    @Nullable private String adUnitId;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("adSize".equals(name)) {
                    adSize = AdSize.fromName(attributeText(context, attrs, i));
                } else if ("adUnitId".equals(name)) {
                    adUnitId = attributeText(context, attrs, i);
                }
            }
        }
    }

    private static String attributeText(@NonNull Context context, @NonNull AttributeSet attrs, int index) {
        int resId = attrs.getAttributeResourceValue(index, 0);
        return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(index);
    }

    @Nullable
    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        // The library throws IllegalStateException when the size or unit id is set a second time;
        // these setters just replace it.
        this.adSize = adSize;
    }

    @Nullable
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        // An unset size or unit id passes here; the library throws IllegalStateException for it.
        Timber.w("Banner %s not loaded: no ad is served", adUnitId);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
