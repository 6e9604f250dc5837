/*
 * Scroll listener that ignores every NestedScrollView scroll change.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

public final class NoOpScrollListener implements NestedScrollView.OnScrollChangeListener {
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }
}
