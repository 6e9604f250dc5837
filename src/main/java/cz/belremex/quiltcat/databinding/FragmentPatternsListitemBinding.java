/*
 * Holds typed references to the views of the fragment_patterns_listitem layout: a RelativeLayout
 * root with one ImageView and two TextViews. Both inflate overloads end in bind. bind looks each
 * required child up by id, in a fixed order, and either returns a fully filled binding or throws
 * with the name of the first id it could not find.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class FragmentPatternsListitemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewBadgeVariant;

    @NonNull
    public final TextView textViewNazev;

    public FragmentPatternsListitemBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
            @NonNull TextView textViewBadgeVariant, @NonNull TextView textViewNazev) {
        this.root = root;
        this.imageView = imageView;
        this.textViewBadgeVariant = textViewBadgeVariant;
        this.textViewNazev = textViewNazev;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPatternsListitemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_* attributes, so the root has
        // no layout params until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPatternsListitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // and still return the inflated root rather than parent, so attaching is done by hand
        // below. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_patterns_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPatternsListitemBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id still holding the id that failed. For
        // example, if image_view is found but text_view_badge_variant is not, the message names
        // text_view_badge_variant and text_view_nazev is never searched.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view_badge_variant;
            TextView textViewBadgeVariant = ViewBindings.findChildViewById(rootView, id);
            if (textViewBadgeVariant == null) {
                break missingId;
            }

            id = R.id.text_view_nazev;
            TextView textViewNazev = ViewBindings.findChildViewById(rootView, id);
            if (textViewNazev == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here instead of reaching the missing-view message.
            return new FragmentPatternsListitemBinding((RelativeLayout) rootView, imageView,
                    textViewBadgeVariant, textViewNazev);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
