/*
 * Holds the dialog_pattern_item_block layout, made of a RelativeLayout root and the
 * image_view_pattern ImageView inside it. inflate creates the view tree and hands it to bind,
 * which finds the child by id and throws a NullPointerException naming the missing id rather than
 * returning a binding with an empty field.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class DialogPatternItemBlockBinding implements ViewBinding {

    @NonNull
    public static DialogPatternItemBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    public DialogPatternItemBlockBinding(@NonNull RelativeLayout root, @NonNull ImageView imageViewPattern) {
        this.root = root;
        this.imageViewPattern = imageViewPattern;
    }

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView imageViewPattern;

    @NonNull
    public static DialogPatternItemBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params here; the view joins it on the next lines when z
        // is true, which requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_pattern_item_block, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPatternItemBlockBinding bind(@NonNull View view) {
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches, which sends control to the throw below.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_pattern);
        if (imageView != null) {
            // The cast assumes the layout's root is a RelativeLayout; any other root type raises
            // ClassCastException here.
            return new DialogPatternItemBlockBinding((RelativeLayout) view, imageView);
        }
        // getResourceName turns the numeric id into its full resource name so the message says
        // which view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_view_pattern)));
    }
}
