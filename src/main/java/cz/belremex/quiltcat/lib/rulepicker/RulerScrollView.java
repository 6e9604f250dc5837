/*
 * Forwards scroll changes to one listener and detects when scrolling stops. Each change stamps
 * lastScrollTime, and a posted ScrollStopChecker rechecks every 100 ms until more than 100 ms have
 * passed without a change.
 */
package cz.belremex.quiltcat.lib.rulepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

@SuppressLint("ViewConstructor")
public final class RulerScrollView extends HorizontalScrollView {

    @Nullable public ScrollListener listener;

    public interface ScrollListener {
        void onScrollChanged();
        void onScrollStopped();
    }

    public RulerScrollView(Context context) {
        super(context);
    }

    // -1: no stop check is pending
    public long lastScrollTime;

    public static final class ScrollStopChecker implements Runnable {

        public final RulerScrollView view;

        public ScrollStopChecker(RulerScrollView view) {
            this.view = view;
        }

        @Override public void run() {
            if(System.currentTimeMillis() - view.lastScrollTime > 100) {
                view.lastScrollTime = -1;
                // Resetting the field to -1 before the callback lets the next scroll post a fresh
                // check.
                view.listener.onScrollStopped();
            } else {
                view.postDelayed(this, 100);
            }
        }
    }

    /**
     * Must be set before scrolling with a listener, because onScrollChanged posts this instance;
     * the same checker is reused for every check.
     */
    public ScrollStopChecker stopChecker;

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener == null) return;
        listener.onScrollChanged();
        // A check is posted only while none is pending (-1), so only one checker is queued at a
        // time. The field starts at 0, so it must be set to -1 before the first stop can be
        // reported.
        if(lastScrollTime == -1) postDelayed(stopChecker, 100);
        lastScrollTime = System.currentTimeMillis();
    }
}
