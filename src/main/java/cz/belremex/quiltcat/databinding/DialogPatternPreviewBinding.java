/*
 * Holds the dialog_pattern_preview layout: a FrameLayout root with the imageViewPreview ImageView
 * inside. Each inflate path ends in bind, which resolves the image by id and throws a
 * NullPointerException with the id's resource name when it is missing, so callers get either a
 * complete binding or an exception.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class DialogPatternPreviewBinding implements ViewBinding {

    @NonNull
    public static DialogPatternPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    public DialogPatternPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView imageViewPreview) {
        this.root = root;
        this.imageViewPreview = imageViewPreview;
    }

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView imageViewPreview;

    @NonNull
    public static DialogPatternPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Giving the parent with attachToRoot false yields correct layout params without
        // attaching; the addView below attaches only when z is true, and then the parent must not
        // be null.
        View inflate = layoutInflater.inflate(R.layout.dialog_pattern_preview, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPatternPreviewBinding bind(@NonNull View view) {
        // Returns null rather than throwing when no descendant has the id, so the null test below
        // decides between building the binding and failing.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewPreview);
        if (imageView != null) {
            return new DialogPatternPreviewBinding((FrameLayout) view, imageView);
        }
        // The numeric id is turned into its resource name so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageViewPreview)));
    }
}
