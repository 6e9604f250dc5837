/*
 * Holds the dialog_pattern_size layout, a LinearLayout root containing the ruler_value_picker
 * RulerValuePicker. inflate builds the tree, adds it to the parent only on request and passes it
 * to bind, which finds the picker by id and throws a NullPointerException naming that id when the
 * layout lacks it, so the rulerValuePicker field is never null in a returned binding.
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
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePicker;

public final class DialogPatternSizeBinding implements ViewBinding {

    @NonNull
    public static DialogPatternSizeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    public DialogPatternSizeBinding(@NonNull LinearLayout root, @NonNull RulerValuePicker rulerValuePicker) {
        this.root = root;
        this.rulerValuePicker = rulerValuePicker;
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RulerValuePicker rulerValuePicker;

    @NonNull
    public static DialogPatternSizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params while attachToRoot stays false; adding the view to it
        // is left to the next lines and happens only when z is true, with a non-null parent
        // required then.
        View inflate = layoutInflater.inflate(R.layout.dialog_pattern_size, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPatternSizeBinding bind(@NonNull View view) {
        // A null result means no descendant has ruler_value_picker, which leads to the throw
        // below.
        RulerValuePicker rulerValuePicker = (RulerValuePicker) ViewBindings.findChildViewById(view, R.id.ruler_value_picker);
        if (rulerValuePicker != null) {
            // The root is cast to LinearLayout, so a differently rooted layout fails with
            // ClassCastException.
            return new DialogPatternSizeBinding((LinearLayout) view, rulerValuePicker);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ruler_value_picker)));
    }
}
