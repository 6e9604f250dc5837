/*
 * Callback pair that receives a view's slide offset and its integer state changes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface SheetCallback {
    void onSlide(@NonNull View view, float f);

    void onStateChanged(@NonNull View view, int i);
}
