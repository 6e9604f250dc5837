/*
 * Wraps the patterns_fragment_item layout, whose root is itself a SquareImageView, so the binding
 * holds that one view twice, as rootView and as imageBlock. inflate creates the layout, attaches
 * it when asked and passes it to bind.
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

public final class PatternsFragmentItemBinding implements ViewBinding {
    @NonNull
    public final SquareImageView rootView;

    @NonNull
    public final SquareImageView imageBlock;

    public PatternsFragmentItemBinding(@NonNull SquareImageView rootView,
            @NonNull SquareImageView imageBlock) {
        this.rootView = rootView;
        this.imageBlock = imageBlock;
    }

    @Override
    @NonNull
    public SquareImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static PatternsFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatternsFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.patterns_fragment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatternsFragmentItemBinding bind(@NonNull View rootView) {
        // There is no child lookup that could fail, so a null root is the only absent-view case,
        // and the parameter name is the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById is needed because the root is the image; a root of any other view type
        // makes this cast throw ClassCastException.
        SquareImageView imageBlock = (SquareImageView) rootView;

        return new PatternsFragmentItemBinding((SquareImageView) rootView, imageBlock);
    }
}
