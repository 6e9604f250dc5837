/*
 * Wraps the patterndetail_subfragment layout, whose root is a FrameLayout, and exposes eleven
 * child views: a name field, a floating action button, two images and seven text views. The
 * inflate overloads create the layout, attach it to a parent only on request and hand the root to
 * bind. bind finds every child by id before it builds the binding. If any lookup returns null,
 * bind throws instead of returning a partly filled object, so each field of an instance returned
 * by bind refers to a view that was found in the layout.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;

public final class PatterndetailSubfragmentBinding implements ViewBinding {
    /**
     * Kept so that getRoot returns the same FrameLayout that bind received.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText editTextName;

    @NonNull
    public final FloatingActionButton fabDetail;

    @NonNull
    public final ImageView imageViewDetail;

    @NonNull
    public final ImageView imageViewFavorite;

    @NonNull
    public final TextView labelNumberOfColors;

    @NonNull
    public final TextView labelNumberOfPatches;

    @NonNull
    public final TextView textNumberOfColors;

    @NonNull
    public final TextView textNumberOfPatches;

    @NonNull
    public final TextView textNumberOfPieces;

    @NonNull
    public final TextView textViewLabelNazev;

    @NonNull
    public final TextView textViewLabelNumberOfPieces;

    /**
     * Stores the views as given without checking them; only the path through bind makes sure each
     * one was found.
     */
    public PatterndetailSubfragmentBinding(@NonNull FrameLayout rootView,
            @NonNull EditText editTextName, @NonNull FloatingActionButton fabDetail,
            @NonNull ImageView imageViewDetail, @NonNull ImageView imageViewFavorite,
            @NonNull TextView labelNumberOfColors, @NonNull TextView labelNumberOfPatches,
            @NonNull TextView textNumberOfColors, @NonNull TextView textNumberOfPatches,
            @NonNull TextView textNumberOfPieces, @NonNull TextView textViewLabelNazev,
            @NonNull TextView textViewLabelNumberOfPieces) {
        this.rootView = rootView;
        this.editTextName = editTextName;
        this.fabDetail = fabDetail;
        this.imageViewDetail = imageViewDetail;
        this.imageViewFavorite = imageViewFavorite;
        this.labelNumberOfColors = labelNumberOfColors;
        this.labelNumberOfPatches = labelNumberOfPatches;
        this.textNumberOfColors = textNumberOfColors;
        this.textNumberOfPatches = textNumberOfPatches;
        this.textNumberOfPieces = textNumberOfPieces;
        this.textViewLabelNazev = textViewLabelNazev;
        this.textViewLabelNumberOfPieces = textViewLabelNumberOfPieces;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatterndetailSubfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatterndetailSubfragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it, while false defers
        // attaching to the next step, so root is added at most once; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.patterndetail_subfragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatterndetailSubfragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order below and stop at the first null; for example, if
        // imageView_Favorite is missing, the first three views are found, the block breaks with id
        // set to R.id.imageView_Favorite, and the seven text views are never searched.
        missingId: {
            id = R.id.editText_name;
            EditText editTextName = rootView.findViewById(id);
            if (editTextName == null) {
                break missingId;
            }

            id = R.id.fabDetail;
            FloatingActionButton fabDetail = rootView.findViewById(id);
            if (fabDetail == null) {
                break missingId;
            }

            id = R.id.imageView_Detail;
            ImageView imageViewDetail = rootView.findViewById(id);
            if (imageViewDetail == null) {
                break missingId;
            }

            id = R.id.imageView_Favorite;
            ImageView imageViewFavorite = rootView.findViewById(id);
            if (imageViewFavorite == null) {
                break missingId;
            }

            id = R.id.label_number_of_colors;
            TextView labelNumberOfColors = rootView.findViewById(id);
            if (labelNumberOfColors == null) {
                break missingId;
            }

            id = R.id.label_number_of_patches;
            TextView labelNumberOfPatches = rootView.findViewById(id);
            if (labelNumberOfPatches == null) {
                break missingId;
            }

            id = R.id.text_number_of_colors;
            TextView textNumberOfColors = rootView.findViewById(id);
            if (textNumberOfColors == null) {
                break missingId;
            }

            id = R.id.text_number_of_patches;
            TextView textNumberOfPatches = rootView.findViewById(id);
            if (textNumberOfPatches == null) {
                break missingId;
            }

            id = R.id.text_number_of_pieces;
            TextView textNumberOfPieces = rootView.findViewById(id);
            if (textNumberOfPieces == null) {
                break missingId;
            }

            id = R.id.textView_label_nazev;
            TextView textViewLabelNazev = rootView.findViewById(id);
            if (textViewLabelNazev == null) {
                break missingId;
            }

            id = R.id.textView_label_number_of_pieces;
            TextView textViewLabelNumberOfPieces = rootView.findViewById(id);
            if (textViewLabelNumberOfPieces == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException here, after all eleven lookups have succeeded.
            return new PatterndetailSubfragmentBinding((FrameLayout) rootView, editTextName,
                    fabDetail, imageViewDetail, imageViewFavorite, labelNumberOfColors,
                    labelNumberOfPatches, textNumberOfColors, textNumberOfPatches,
                    textNumberOfPieces, textViewLabelNazev, textViewLabelNumberOfPieces);
        }
        // getResourceName gives package, type and entry, for example
        // "cz.belremex.quiltcat:id/fabDetail". The message therefore points straight at the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
