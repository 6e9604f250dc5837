/*
 * Shows a window through the delegate's w with showAtLocation, anchored on its v view, then brings
 * v to full opacity and visibility. Any animation stored in y is cancelled first. When A is set
 * and B is a laid-out view group, v instead fades from alpha 0 to 1 through a new animation stored
 * in y. Otherwise v is shown at once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class PopupShowRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public PopupShowRunnable(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.delegate = appCompatDelegateImpl;
    }

    @Override
    public final void run() {
        this.delegate.w.showAtLocation(this.delegate.v, 55, 0, 0);
        ViewPropertyAnimatorCompat fadeAnimation = this.delegate.y;
        // A fade still running from an earlier call is cancelled so that two animations do not
        // fight over v's alpha.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        // animate only when the sub decor is installed and already laid out
        ViewGroup subDecor;
        // The short-circuit reads B into subDecor only when A is true. isLaidOut then keeps the
        // fade from starting on a view that has not been laid out yet.
        boolean animate = this.delegate.A && (subDecor = this.delegate.B) != null && ViewCompat.isLaidOut(subDecor);
        if (animate) {
            this.delegate.v.setAlpha(0.0f);
            this.delegate.y = ViewCompat.animate(this.delegate.v).alpha(1.0f);
            this.delegate.y.setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(View view) {
                    // 0 is View.VISIBLE; v becomes visible only when the fade starts, already at
                    // alpha 0.
                    PopupShowRunnable.this.delegate.v.setVisibility(0);
                }

                @Override
                public void onAnimationEnd(View view) {
                    // Alpha is forced to 1 in case the animation stopped short, and y is cleared
                    // so a later run finds no animation to cancel.
                    PopupShowRunnable.this.delegate.v.setAlpha(1.0f);
                    PopupShowRunnable.this.delegate.y.setListener(null);
                    PopupShowRunnable.this.delegate.y = null;
                }
            });
        } else {
            this.delegate.v.setAlpha(1.0f);
            this.delegate.v.setVisibility(0);
        }
    }
}
