/*
 * Holds the dialog_pattern_number layout, a LinearLayout root containing the number_picker
 * NumberPicker. inflate produces the view tree without attaching it, optionally adds it to the
 * given parent, and passes it to bind, which finds the picker by id and throws a
 * NullPointerException naming the id if the layout lacks it.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.numberpicker.NumberPicker;

public final class DialogPatternNumberBinding implements ViewBinding {

    @NonNull
    public static DialogPatternNumberBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    public DialogPatternNumberBinding(@NonNull LinearLayout root, @NonNull NumberPicker numberPicker) {
        this.root = root;
        this.numberPicker = numberPicker;
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final NumberPicker numberPicker;

    @NonNull
    public static DialogPatternNumberBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed at false; the parent still shapes the layout params, and z decides
        // on the next lines whether the view is added to it, which needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_pattern_number, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPatternNumberBinding bind(@NonNull View view) {
        // The search covers the root's descendants; null here means no view carries number_picker,
        // and the throw below reports it.
        NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.number_picker);
        if (numberPicker != null) {
            // The root must be a LinearLayout or this cast raises ClassCastException.
            return new DialogPatternNumberBinding((LinearLayout) view, numberPicker);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.number_picker)));
    }
}
