/*
 * A helper that lets a view's fragment receive results set by a sibling fragment through their
 * shared parent FragmentManager.
 */
package cz.belremex.quiltcat.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;

/**
 * Navigation between a fragment and the sheets it shows beside it.
 */
public class FragmentNavigation {

    /**
     * Listens for the result a bottom sheet shown in the parent fragment manager of the view's
     * fragment sets under the key.
     */
    public static void setBottomSheetFragmentResultListener(@NonNull View view, @NonNull String requestKey,
                                                            @NonNull LifecycleOwner owner, @NonNull FragmentResultListener listener) {
        // findFragment throws if the view does not belong to a fragment. The listener is kept only
        // while the owner's lifecycle lasts, and a later listener with the same key replaces it.
        FragmentManager.findFragment(view).getParentFragmentManager().setFragmentResultListener(requestKey, owner, listener);
    }
}
