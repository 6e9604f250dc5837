/*
 * Wraps the drawer_header layout, which exposes only its LinearLayout root and no child views.
 * inflate builds the tree and optionally adds it to the parent, and bind merely checks for null
 * and casts, so a LinearLayout root is the only requirement.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;

public final class DrawerHeaderBinding implements ViewBinding {

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    public DrawerHeaderBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public final LinearLayout root;

    @NonNull
    public static DrawerHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false gives the view fitting layout params without
        // attaching it; the next lines attach it when z is true, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.drawer_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DrawerHeaderBinding bind(@NonNull View view) {
        // There are no children to look up, so bind's only failure modes are a null view, reported
        // as rootView, and a root that is not a LinearLayout.
        if (view != null) {
            return new DrawerHeaderBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
