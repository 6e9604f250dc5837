/*
 * Holds the dialog_width layout: a ConstraintLayout root with apply and cancel buttons, a
 * RulerValuePicker and a title TextView. inflate builds the tree, adds it to the parent only when
 * asked and passes it to bind, which resolves the four children in that order by id. The first one
 * missing stops the search and is reported in a NullPointerException, so a returned binding has
 * all four fields filled.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePicker;

public final class DialogWidthBinding implements ViewBinding {

    @NonNull
    public static DialogWidthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public DialogWidthBinding(@NonNull ConstraintLayout root, @NonNull Button buttonApply, @NonNull Button buttonCancel, @NonNull RulerValuePicker rulerValuePicker, @NonNull TextView textViewTitle) {
        this.root = root;
        this.buttonApply = buttonApply;
        this.buttonCancel = buttonCancel;
        this.rulerValuePicker = rulerValuePicker;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button buttonApply;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final RulerValuePicker rulerValuePicker;
    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public static DialogWidthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the parent only shapes layout params; the addView below runs
        // when z is true and needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_width, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogWidthBinding bind(@NonNull View view) {
        // id always holds the id of the current lookup, so it identifies the failing view when
        // control reaches the throw; for example, with both buttons present and the picker absent,
        // the message names ruler_value_picker and the title is never searched for.
        int id = R.id.button_apply;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        // The nesting means each lookup depends on every earlier one succeeding, so only the first
        // absent view is reported, even if several are missing.
        if (button != null) {
            id = R.id.button_cancel;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.ruler_value_picker;
                RulerValuePicker rulerValuePicker = (RulerValuePicker) ViewBindings.findChildViewById(view, id);
                if (rulerValuePicker != null) {
                    id = R.id.text_view_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // Arguments match the constructor order of root, apply, cancel, picker and
                        // title; the root must be a ConstraintLayout or the cast throws
                        // ClassCastException.
                        return new DialogWidthBinding((ConstraintLayout) view, button, button2, rulerValuePicker, textView);
                    }
                }
            }
        }
        // The numeric id is turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
