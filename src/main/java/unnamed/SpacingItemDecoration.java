/*
 * Gives every item the same inset on all four sides, so two neighbouring cells sit 8 dp apart and
 * a cell sits 4 dp in from the list's edge.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An even gap of 4 dp around each cell of the quilt gallery.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 4 dp times the screen density, rounded: at a density of 2.625 that is 10.5, which rounds
        // to 11 px.
        int space = Math.round(4 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
