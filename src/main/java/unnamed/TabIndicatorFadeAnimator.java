package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * This animator fades out the {@link TabLayout.Tab}'s active indicator at the start of the
 * animation, and fades in the new Tab's active indicator at the end of the animation.
 */

public final class TabIndicatorFadeAnimator extends com.google.android.material.tabs.a {

    @Override
    public final void b(
            @NonNull TabLayout tabLayout,
            @NonNull View startTitle,
            @NonNull View endTitle,
            float fraction,
            @NonNull Drawable tabSelectedIndicator) {
        // Before the halfway point the indicator sits under the start title and after it under the
        // end title, so it jumps while fully transparent.
        RectF startIndicator = com.google.android.material.tabs.a.a(tabLayout, fraction < 0.5f ? startTitle : endTitle);

        // Alpha falls from 1 to 0 over the first half and rises back over the second: fraction
        // 0.25 gives 0.5, 0.5 gives 0, and 0.75 gives 0.5.
        final float alphaFraction = fraction < 0.5f
                ? AnimationUtils.lerp(1F, 0F, 0F, 0.5F, fraction)
                : AnimationUtils.lerp(0F, 1F, 0.5F, 1F, fraction);

        // Only the horizontal edges move; top and bottom keep their current values.
        tabSelectedIndicator.setBounds(
                (int) startIndicator.left,
                tabSelectedIndicator.getBounds().top,
                (int) startIndicator.right,
                tabSelectedIndicator.getBounds().bottom);
        // Drawable alpha runs 0 to 255, so 0.5 becomes 127.
        tabSelectedIndicator.setAlpha((int) (alphaFraction * 255F));
    }
}
