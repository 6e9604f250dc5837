/*
 * A horizontal or vertical bar that wires each MenuBarItem child as it is added. The items' clicks
 * are routed through the bar. One listener, set with setOnMenuBarEventListener, handles the clicks
 * and answers which items are visible. Visibility is updated only when checkVisibility is called,
 * not automatically.
 */
package cz.belremex.quiltcat.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.MenuClickListener;

/**
 * A row of {@link MenuBarItem}s. A click on an item goes to the listener, which also decides which
 * items are shown ({@link #checkVisibility()}).
 */
public class MenuBar extends LinearLayout {

    public interface OnMenuBarEventListener {
        void onMenuBarItemClicked(@NonNull MenuBarItem menuBarItem);

        boolean onMenuBarItemIsVisible(@NonNull MenuBarItem menuBarItem);
    }

    /**
     * Both callbacks go to this one listener; null leaves items unhandled and their visibility
     * unchanged.
     */
    @Nullable
    public OnMenuBarEventListener listener;

    public MenuBar(@NonNull Context context) {
        super(context);
    }

    public MenuBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuBarEventListener(@Nullable OnMenuBarEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof MenuBarItem) {
            // Each item gets its own MenuClickListener instance, built with this bar and 0.
            child.setOnClickListener(new MenuClickListener(this, 0));
        }
    }

    /**
     * Shows the items the listener wants visible and hides the others; without a listener all
     * stay as they are.
     */
    public void checkVisibility() {
        if (listener == null) {
            return;
        }
        // Only MenuBarItem children are asked; other children keep their visibility.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuBarItem) {
                // GONE rather than INVISIBLE, so hidden items take no space and the remaining ones
                // close up.
                child.setVisibility(listener.onMenuBarItemIsVisible((MenuBarItem) child) ? View.VISIBLE : View.GONE);
            }
        }
    }
}
