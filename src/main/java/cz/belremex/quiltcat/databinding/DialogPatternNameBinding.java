/*
 * Holds the dialog_pattern_name layout: a FrameLayout root around the patternName
 * AutoCompleteTextView. Either inflate overload builds the tree and passes it to bind, which looks
 * the text field up by id and throws a NullPointerException carrying the resource name when it is
 * absent, so a returned binding never has an empty field.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class DialogPatternNameBinding implements ViewBinding {

    @NonNull
    public static DialogPatternNameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    public DialogPatternNameBinding(@NonNull FrameLayout root, @NonNull AutoCompleteTextView patternName) {
        this.root = root;
        this.patternName = patternName;
    }

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AutoCompleteTextView patternName;

    @NonNull
    public static DialogPatternNameBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used for layout params only; attaching is left to the explicit addView
        // below, done only when z is true and then needing a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_pattern_name, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPatternNameBinding bind(@NonNull View view) {
        // A null result means the layout holds no view with this id, and the code below turns that
        // into an exception instead of a null field.
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.patternName);
        if (autoCompleteTextView != null) {
            // The root is cast to FrameLayout, so a layout with a different root type fails here
            // with ClassCastException.
            return new DialogPatternNameBinding((FrameLayout) view, autoCompleteTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.patternName)));
    }
}
