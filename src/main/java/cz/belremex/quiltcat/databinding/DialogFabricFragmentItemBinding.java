/*
 * Wraps the dialog_fabric_fragment_item layout, whose root view is itself the fabric image, in a
 * typed holder. Both inflate overloads lead into bind, which only checks for null and casts the
 * root, so no child lookup by id happens here.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.SquareImageView;

public final class DialogFabricFragmentItemBinding implements ViewBinding {

    @NonNull
    public static DialogFabricFragmentItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent there is nothing to attach to and no container to supply layout params,
        // so attachment is off.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public SquareImageView getRoot() {
        return this.root;
    }

    public DialogFabricFragmentItemBinding(@NonNull SquareImageView root, @NonNull SquareImageView squareImageViewFabric) {
        this.root = root;
        this.squareImageViewFabric = squareImageViewFabric;
    }

    @NonNull
    public final SquareImageView root;
    @NonNull
    public final SquareImageView squareImageViewFabric;

    @NonNull
    public static DialogFabricFragmentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed while attachToRoot stays false so LayoutInflater builds layout
        // params for that parent without adding the view; adding is done by hand below, only when
        // z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_fabric_fragment_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogFabricFragmentItemBinding bind(@NonNull View view) {
        if (view != null) {
            SquareImageView squareImageView = (SquareImageView) view;
            // The one SquareImageView fills both fields because the layout has no children to
            // find, so root and squareImageViewFabric always refer to the same object.
            return new DialogFabricFragmentItemBinding(squareImageView, squareImageView);
        }
        throw new NullPointerException("rootView");
    }
}
