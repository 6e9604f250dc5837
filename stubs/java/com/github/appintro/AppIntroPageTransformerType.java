/*
 * Stand-in for com.github.appintro.AppIntroPageTransformerType of AppIntro (not served by any
 * registry): the page animation an intro uses. Only the Depth kind, the one the app picks.
 */
package com.github.appintro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class AppIntroPageTransformerType {

    @NonNull
    abstract ViewPager2.PageTransformer transformer();

    /** The leaving page stays put, fades and shrinks, while the next one slides in over it. */
    public static final class Depth extends AppIntroPageTransformerType {
        public static final Depth INSTANCE = new Depth();

        private static final float MIN_SCALE = 0.75f;

        private Depth() {
        }

        @NonNull
        @Override
        ViewPager2.PageTransformer transformer() {
            return (View page, float position) -> {
                if (position <= -1f || position >= 1f) {
                    page.setAlpha(0f);
                } else if (position <= 0f) {
                    page.setAlpha(1f);
                    page.setTranslationX(0f);
                    page.setScaleX(1f);
                    page.setScaleY(1f);
                } else {
                    float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
                    page.setAlpha(1f - position);
                    page.setTranslationX(page.getWidth() * -position);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            };
        }
    }
}
