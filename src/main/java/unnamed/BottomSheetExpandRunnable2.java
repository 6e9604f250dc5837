/*
 * Delegates to the shared expand helper. It therefore needs the view to be already placed inside
 * its bottom sheet when it runs.
 */
package unnamed;

import android.view.View;

/**
 * Kind 2: opens the preview sheet fully.
 */
public final class BottomSheetExpandRunnable2 implements Runnable {
    public final View view;
    public final int kind;

    public BottomSheetExpandRunnable2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        BottomSheetExpandRunnable.expand(view);
    }
}
