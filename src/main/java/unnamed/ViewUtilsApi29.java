/*
 * Sends matrix transforms, bounds, transition alpha and the animation matrix straight to View
 * methods that are public from API 29, overriding the base helper. Transition visibility alone
 * goes through ViewTransitionHelper.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Call methods which new in API 29.
 */
@RequiresApi(29)
public final class ViewUtilsApi29 extends ViewUtilsBase {

    @Override
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        // Sets all four bounds in one call, without a layout pass.
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionAlpha(@NonNull View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(@NonNull View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setTransitionVisibility(int visibility, @NonNull View view) {
        ViewTransitionHelper.setTransitionVisibility(visibility, view);
    }

    @Override
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        // A null matrix clears the view's animation matrix.
        view.setAnimationMatrix(matrix);
    }
}
